/*
 * Sends user-info-apply save and state-update requests to a remote service: each method builds a
 * PostParamMap named by a dotted method string, adds its arguments, and sends it through the
 * inherited htmlIBaseService, returning the HtmlJsonReBean it gets back.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class UmUserinfoapplyService extends SupperFacade {
	/**
	 * 保存用户信息申请表
	 */
	public HtmlJsonReBean saveUmUserinfoChannel(UmUserinfoapplyDomain umUserinfoapplyDomain) {
		// The request targets um.umUserinfoapply.saveUserinfoapply, whatever the Java method name
		// suggests.
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.umUserinfoapply.saveUserinfoapply");
		// The whole domain object travels as JSON under one key.
		pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新用户申请信息表记录状态
	 * @param userinfoapplyId
	 * @param dataState
	 * @param oldDataState
	 * @param map
	 * @return: HtmlJsonReBean
	 */
	public HtmlJsonReBean updateUserinfoapplyState(Integer userinfoapplyId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String,Object> pmap = new PostParamMap<String,Object>("um.umUserinfoapply.updateUserinfoapplyState");
		pmap.putParam("userinfoapplyId", userinfoapplyId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		// Unlike the id and the two states, the extra map is serialized to JSON.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
