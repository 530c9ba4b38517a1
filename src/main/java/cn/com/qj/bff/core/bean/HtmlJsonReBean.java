/*
 * Result envelope used by the controllers and the backend client. The no-arg and data constructors
 * give success; the two-string constructor gives an error with a code and message. isSuccess
 * compares sysRecode to "success", and there is no setter for sysRecode, so only the error
 * constructor makes it false.
 */
package cn.com.qj.bff.core.bean;

/**
 * 接口返回对象：成功时带数据，失败时带错误码和信息
 */
public class HtmlJsonReBean {

	public static final String ERRORCODE = "error";

	private static final String SUCCESS = "success";

	/** 返回码 success/error */
	private String sysRecode = SUCCESS;

	/** 错误码 */
	private String errorCode;

	/** 信息 */
	private String msg;

	/** 返回数据 */
	private Object dataObj;

	public HtmlJsonReBean() {
	}

	public HtmlJsonReBean(Object dataObj) {
		this.dataObj = dataObj;
	}

	public HtmlJsonReBean(String errorCode, String msg) {
		this.sysRecode = ERRORCODE;
		this.errorCode = errorCode;
		this.msg = msg;
	}

	public boolean isSuccess() {
		return SUCCESS.equals(sysRecode);
	}

	public String getSysRecode() {
		return sysRecode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getMsg() {
		return msg;
	}

	public Object getDataObj() {
		return dataObj;
	}

	public void setDataObj(Object dataObj) {
		this.dataObj = dataObj;
	}
}
