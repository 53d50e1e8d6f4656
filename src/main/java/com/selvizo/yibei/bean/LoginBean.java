package com.selvizo.yibei.bean;

/**
 * The account server's answer: code 200 on success, msg says why not.
 */
public class LoginBean {
    public int code;
    public String msg;
}
