package com.selvizo.yibei.bean;

import cn.leancloud.json.JSON;

/**
 * JSON text read as one type. getBean() is null when the text is not that type's JSON.
 */
public class HttpJsonBean<T> {

    private T bean;

    public HttpJsonBean(String json, Class<T> type) {
        try {
            bean = JSON.parseObject(json, type);
        } catch (RuntimeException e) {
            bean = null;
        }
    }

    public T getBean() {
        return bean;
    }
}
