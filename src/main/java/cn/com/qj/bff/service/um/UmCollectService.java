/*
 * Sends a collect-state update to a remote service, passing the caller's map unchanged.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class UmCollectService extends SupperFacade {

	/**
	 * 收藏 按被收藏方代码修改状态
	 */
	public HtmlJsonReBean updateCollectDataStateByOpCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.collect.updateCollectDataStateByOpCode");
		// Every filter and target-state key must be placed in the map by the caller before this
		// call.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}
}
