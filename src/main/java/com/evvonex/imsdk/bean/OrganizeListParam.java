/*
 * Request parameter type that adds no state beyond RequestParam.
 */
package com.evvonex.imsdk.bean;

public class OrganizeListParam extends RequestParam {
}
