/*
 * Lists the setup and teardown hooks a base activity implements; only initFontScale has a default,
 * which returns 0.93.
 */
package com.jalnolio.library_common.base

interface IBaseActivity {
  /**
   * 初始化数据
   */
  fun initData()

  /**
   * 初始化界面传递参数
   */
  fun initParam()

  /**
   * 注册RxBus
   */
  fun registerRxBus()

  fun removeRxBus()

  fun initViewObservable()

  fun initClickEvent()

  /**
   * 同一管理网络监听事件
   */
  fun initNetWorkListener()

  fun initFontScale():Float =0.93f
}
