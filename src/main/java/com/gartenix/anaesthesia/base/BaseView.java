package com.gartenix.anaesthesia.base;

/**
 * Callbacks a view receives when an operation completes, hits a network error, or has a message to
 * show.
 */
public interface BaseView {
  /**
   * 完成
   */
  void onComplete();

  /**
   * 网络出错
   */
  void onNetError();

  /**
   * 显示消息提示信息
   * @param message
   */
  void showMsg(String message);
}
