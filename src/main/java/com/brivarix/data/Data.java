package com.brivarix.data;

/**
 * 通信数据的基础接口
 *
 */
public interface Data {

}
