/*
 * Client that posts an API code and its parameters to the configured backend URL as a URL-encoded
 * form, then parses the JSON reply into a map. Every public call goes through send. sendMesReBean
 * turns a non-success reply into an error HtmlJsonReBean. The typed helpers go through sendForData
 * instead, which throws ApiException on a non-success reply and otherwise hands back dataObj.
 * Those helpers then serialize dataObj back to JSON and bind it to the requested class or list. A
 * single HttpClient held by the bean serves every call.
 */
package cn.com.qj.bff.common.send;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.esb.core.ApiException;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 后台服务调用客户端：把接口代码和参数以表单POST到后台服务地址，读取JSON应答
 * 应答格式：{"sysRecode":"success|error","errorCode":..,"msg":..,"dataObj":..}
 */
@Component
public class HtmlIBaseService {

	private static final Logger logger = LoggerFactory.getLogger(HtmlIBaseService.class);

	/**
	 * Created once with the bean and reused by every send call.
	 */
	private final HttpClient httpClient = HttpClient.newHttpClient();

	/** 后台服务地址 */
	@Value("${qj.backend.url}")
	private String backendUrl;

	/** 调用并返回结果对象 */
	public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
		Map<String, Object> answer = send(pmap);
		// Any sysRecode other than exactly "success", including a missing one, counts as failure.
		// An absent errorCode or msg becomes the text "null" because String.valueOf is used.
		if (!"success".equals(answer.get("sysRecode"))) {
			return new HtmlJsonReBean(String.valueOf(answer.get("errorCode")), String.valueOf(answer.get("msg")));
		}
		return new HtmlJsonReBean(answer.get("dataObj"));
	}

	/** 调用并把返回数据转为指定类型 */
	public <T> T senReObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
		Object dataObj = sendForData(pmap);
		// dataObj is written back to JSON and then bound to clazz, so any shape the binder accepts
		// will work. A null dataObj yields null, not an exception.
		return null == dataObj ? null : JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(dataObj), clazz);
	}

	/** 调用分页查询 */
	public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
		// dataObj must be a map holding "list" and a numeric "total". When it is null, an empty
		// result with no list and no total is returned.
		Map<?, ?> dataObj = (Map<?, ?>) sendForData(pmap);
		SupQueryResult<T> result = new SupQueryResult<T>();
		if (null != dataObj) {
			result.setList(JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(dataObj.get("list")), clazz));
			result.setTotal(((Number) dataObj.get("total")).longValue());
		}
		return result;
	}

	/** 调用并返回列表 */
	public <T> List<T> getForList(PostParamMap<String, Object> pmap, Class<T> clazz) {
		Object dataObj = sendForData(pmap);
		return null == dataObj ? null : JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(dataObj), clazz);
	}

	private Object sendForData(PostParamMap<String, Object> pmap) {
		Map<String, Object> answer = send(pmap);
		// Unlike sendMesReBean, failure here is thrown rather than returned, with the API code
		// prefixed to the backend message.
		if (!"success".equals(answer.get("sysRecode"))) {
			throw new ApiException(pmap.getApiCode() + ":" + answer.get("msg"));
		}
		return answer.get("dataObj");
	}

	private Map<String, Object> send(PostParamMap<String, Object> pmap) {
		StringJoiner form = new StringJoiner("&");
		// apiCode is always added first, followed by each map entry. Every value passes through
		// String.valueOf, so non-string values go out as their toString text; putParamToJson
		// stores JSON text instead.
		form.add("apiCode=" + URLEncoder.encode(pmap.getApiCode(), StandardCharsets.UTF_8));
		for (Map.Entry<String, Object> entry : pmap.entrySet()) {
			form.add(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8) + "="
					+ URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8));
		}
		HttpRequest request = HttpRequest.newBuilder(URI.create(backendUrl))
				.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
				.POST(HttpRequest.BodyPublishers.ofString(form.toString())).build();
		try {
			HttpResponse<String> response = httpClient.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
			// The HTTP status is not checked on its own. It appears only in the error raised when
			// the body yields no map.
			Map<String, Object> answer = JsonUtil.buildNormalBinder().getJsonToMap(response.body(), String.class, Object.class);
			if (null == answer) {
				throw new ApiException(pmap.getApiCode() + ": no answer, HTTP " + response.statusCode());
			}
			return answer;
		} catch (java.io.IOException e) {
			// The cause is logged here, and the rethrown ApiException carries only the API code
			// and a fixed message.
			logger.error("{} send failed: {}", pmap.getApiCode(), e.toString());
			throw new ApiException(pmap.getApiCode() + ": backend not reached");
		} catch (InterruptedException e) {
			// Restores the interrupt flag before converting to an unchecked exception, so code
			// further up can still see the interruption.
			Thread.currentThread().interrupt();
			throw new ApiException(pmap.getApiCode() + ": interrupted");
		}
	}
}
