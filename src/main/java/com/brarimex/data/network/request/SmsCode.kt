/*
 * Lists SMS purposes, each paired with an integer code and a text description.
 */
package com.brarimex.data.network.request

/**
 * code and description are constructor parameters only, not properties, so they cannot be read
 * from an entry.
 */
enum class SmsCode(code: Int, description: String) {

    //登录
    SMS_LOGIN(1,"user-sms-login"),

    //修改手机号
    SMS_UPDATE_MOBILE(2,"user-update-mobile"),

    //修改密码
    SMS_UPDATE_PASSWORD(3,"user-update-password"),

    //忘记密码
    SMS_RESET_PASSWORD(4,"user-reset-password"),
}
