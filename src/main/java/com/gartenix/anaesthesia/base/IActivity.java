/*
 * Declares the setup and state-display callbacks an activity offers: view and data initialisation,
 * loading, network-error and no-data states, success or failure screens, and message or progress
 * dialogs.
 */
package com.gartenix.anaesthesia.base;

public interface IActivity {

  void initView();

  /**
   * 初始化数据
   */
  void initData();

  /**
   * 显示正在加载页面
   */
  void showLoading();

  /**
   * 隐藏加载
   */
  void hideLoading();

  /**
   * 显示网络错误
   */
  void showNetErr();

  /**
   * 隐藏网络错误
   */
  void hideNetErr();

  /**
   * 显示没有数据
   */
  void showNoData();

  /**
   * 隐藏无数据显示
   */
  void hideNoData();

  /**
   * 操作成功提示界面
   */
  void onStateSuccess();

  /**
   * 操作失败提示界面
   */
  void onStateFail();

  /**
   * 操作遇到网络错误提示界面
   */
  void onStateNetError();


  /**
   * 显示成功提示框
   */
  void showSuccDialog(String msg);

  /**
   * 显示出错提示框
   */
  void showErrorDialog(String msg);

  /**
   * 显示进度提示
   */
  void showProgressDialog(String msg);
}
