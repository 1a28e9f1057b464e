/*
 * Wraps an EnterpriseUserQueryBean as the input for an enterprise user query request.
 */
package com.evvonex.imsdk.bean;

/**
 * <p>
 * 该类定义了企业用户条件查询操作所需要的入参
 * </p>
 */

public class EnterpriseUserQueryParam extends RequestParam {
    private EnterpriseUserQueryBean info;

    public void setInfo(EnterpriseUserQueryBean info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "EnterpriseUserQueryParam{" +
                "info=" + info +
                '}';
    }
}
