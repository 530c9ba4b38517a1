/*
 * Pages flag-setting rows from the backend by sending a query map and typing the result rows.
 */
package cn.com.qj.bff.service.dd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class DdFalgSettingService extends SupperFacade {

	/**
	 * 标志设置 分页查询
	 */
	public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"dd.falgSetting.queryFalgSettingPage");
		// The whole filter map, paging keys included, travels as one JSON parameter named map.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, DdFalgSettingReDomain.class);
	}
}
