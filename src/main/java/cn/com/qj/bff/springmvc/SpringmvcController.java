/*
 * Base class for request controllers: it reads the logged-in UserSession from a request attribute
 * and derives tenant, member, company, app and channel codes from it or from the request.
 * assemMapParam and getQueryMapParam build the condition maps that the service classes send as
 * JSON, and makeExcelData turns a JSON list into table rows. A nested Logger wraps SLF4J with a
 * (code, message[, error]) style.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;

import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * 控制器基类：登录用户、租户、请求参数和日志
 */
public abstract class SpringmvcController {

	/** 登录用户在请求中的属性名 */
	public static final String USER_SESSION = "userSession";

	/**
	 * getClass() here gives the concrete subclass, so log lines carry each controller's own name.
	 */
	protected final Logger logger = new Logger(getClass());

	/** 默认租户 */
	@Value("${qj.tenantCode}")
	private String defaultTenantCode;

	/**
	 * Each concrete controller must supply this value.
	 */
	protected abstract String getContext();

	/** 当前登录用户，未登录返回null */
	protected UserSession getUserSession(HttpServletRequest request) {
		// The cast assumes whatever sits under userSession is a UserSession.
		return (UserSession) request.getAttribute(USER_SESSION);
	}

	/** 登录用户的租户，未登录取默认租户 */
	protected String getTenantCode(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		// A blank tenant code in the session is treated the same as no session.
		if (null != userSession && StringUtils.isNotBlank(userSession.getTenantCode())) {
			return userSession.getTenantCode();
		}
		// Falls back to qj.tenantCode from configuration when no usable session tenant exists.
		return defaultTenantCode;
	}

	/** 登录用户所属会员代码 */
	protected String getMerchantCode(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		// No session gives null, not the default tenant, unlike getTenantCode.
		return null == userSession ? null : userSession.getUserPcode();
	}

	/** 登录用户所在公司代码 */
	protected String getCompanyCodeByNow(HttpServletRequest request, HttpServletResponse response) {
		UserSession userSession = getUserSession(request);
		// The response argument is not read; the result comes only from the session.
		return null == userSession ? null : userSession.getCompanyCode();
	}

	/** 请求的应用代码 */
	protected String getProappCode(HttpServletRequest request) {
		// Null when the request has no proappCode parameter.
		return request.getParameter("proappCode");
	}

	protected String getChannelCode(HttpServletRequest request) {
		// Delegates to BaseInterUtil, which decides where the channel code comes from.
		return BaseInterUtil.getChannelCode(request);
	}

	/** 请求参数转为查询条件，带上租户 */
	protected Map<String, Object> assemMapParam(HttpServletRequest request) {
		Map<String, Object> param = new HashMap<String, Object>();
		for (Map.Entry<String, String[]> entry : request.getParameterMap().entrySet()) {
			// Repeated parameters are joined with commas, e.g. a=1&a=2 gives "1,2"; a single value
			// stays as it is.
			param.put(entry.getKey(), String.join(",", entry.getValue()));
		}
		// With a session, the session tenant always replaces any tenantCode sent in the request;
		// without one, a given tenantCode is kept, and a blank one becomes the default tenant.
		if (StringUtils.isBlank(param.get("tenantCode")) || null != getUserSession(request)) {
			param.put("tenantCode", getTenantCode(request));
		}
		return param;
	}

	/** 按逗号分隔的键名和对应的值组成查询条件 */
	protected Map<String, Object> getQueryMapParam(String keys, Object... values) {
		Map<String, Object> param = new HashMap<String, Object>();
		String[] keyArr = keys.split(",");
		// Pairs stop at the shorter side: keys "a,b,c" with two values give only a and b, and
		// extra values are dropped.
		for (int i = 0; i < keyArr.length && i < values.length; i++) {
			param.put(keyArr[i], values[i]);
		}
		return param;
	}

	/** 导出：接口返回的JSON列表转为表格行 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
		// The JSON must be an array of objects; each element becomes one row map.
		return (List) JsonUtil.buildNormalBinder().getJsonToList(json, Map.class);
	}

	/**
	 * 日志：按 (代码, 信息[, 异常]) 输出两部分
	 */
	public static class Logger {

		/**
		 * The SLF4J logger every method below writes to.
		 */
		private final org.slf4j.Logger log;

		/**
		 * Package-private, so only classes in this package create one; subclasses get theirs from
		 * the inherited field.
		 */
		Logger(Class<?> clazz) {
			this.log = LoggerFactory.getLogger(clazz);
		}

		public void error(Object code) {
			log.error(String.valueOf(code));
		}

		public void error(Object code, Object msg) {
			// A Throwable in the second slot is logged as the exception with its stack trace,
			// using the code as the message; anything else is printed after the code.
			if (msg instanceof Throwable) {
				log.error(String.valueOf(code), (Throwable) msg);
			} else {
				log.error("{} {}", code, msg);
			}
		}

		public void error(Object code, Object msg, Throwable e) {
			// Code and message are joined with one space ahead of the stack trace.
			log.error(code + " " + msg, e);
		}

		public void info(Object code) {
			log.info(String.valueOf(code));
		}

		public void info(Object code, Object msg) {
			// Placeholders keep the join from running when INFO is disabled.
			log.info("{} {}", code, msg);
		}

		public void debug(Object code) {
			log.debug(String.valueOf(code));
		}

		public void debug(Object code, Object msg) {
			// Same "code msg" form as info, logged at DEBUG.
			log.debug("{} {}", code, msg);
		}
	}
}
