/*
 * String keys for the fields of a payment request (app id, merchant number, signing key, nonce,
 * signature, order number, currency, client IP, start and expiry times, notify URL, trade type,
 * payment limit), plus two parameter-type tags. All are public static final constants, so callers
 * use them as fixed map keys or type markers without creating an instance.
 */
package com.gartenix.anaesthesia.util;

public class ConstantKey {
	public static final String VERSION = "version";
	/** 支付方式 */
	public static final String	METHOD = "method";
	/** 公众号appid */
	public static final String	APPID = "appid";
	/** 商户号 */
	public static final String	MCH_ID	 = "mch_id";
	/** 签名key */
	public static final String	KEY= "key";
	/** 随机字符串 */
	public static final String	NONCE_STR= "nonce_str";
	/** 签名 */
	public static final String	SIGN= "sign";
	
	/** 商户订单号 */
	public static final String	OUT_TRADE_NO= "out_trade_no";
	/** 标价币种 */
	public static final String	FEE_TYPE= "fee_type";
	/** APP或网页支付提交用户端ip */
	public static final String	SPBILL_CREATE_IP= "spbill_create_ip";
	/** 订单生成时间 */
	public static final String	TIME_START= "time_start";
	/** 订单失效时间 */
	public static final String	TIME_EXPIRE= "time_expire";
	/** 通知地址 */
	public static final String	NOTIFY_URL= "notify_url";
	/** 交易类型 */
	public static final String	TRADE_TYPE= "trade_type";
	/** 指定支付方式 */
	public static final String	LIMIT_PAY= "limit_pay";
	
	//请求参数类型
	public static final String STRING= "STRING";
	/**
	 * ITEM is the second type tag besides STRING; each tag's value equals its own name.
	 */
	public static final String ITEM= "ITEM";
}
