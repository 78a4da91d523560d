/*
 * The base of the server's answer models that ApiClient.postRequest/getRequest parse a response
 * into (fastjson fills the subclass's fields from the answer's data object).
 */
package com.yao.guang.base.net;

public class BaseModel {
}
