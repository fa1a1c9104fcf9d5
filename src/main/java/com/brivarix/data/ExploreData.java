package com.brivarix.data;

/**
 * 远程服务器的基础信息反馈接口
 *
 */
public interface ExploreData {
}
