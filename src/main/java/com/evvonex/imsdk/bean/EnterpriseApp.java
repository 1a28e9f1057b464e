/*
 * Empty type with no fields or methods, holding no data.
 */
package com.evvonex.imsdk.bean;

public class EnterpriseApp {
}
