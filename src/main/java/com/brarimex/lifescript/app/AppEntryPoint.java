package com.brarimex.lifescript.app;

/**
 * 由应用级组件实现的入口标记接口
 */
public interface AppEntryPoint {

}
