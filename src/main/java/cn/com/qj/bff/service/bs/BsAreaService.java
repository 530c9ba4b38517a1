/*
 * Sends area paging queries to a remote service. The caller's filter map goes into a PostParamMap
 * named by the route string and is sent through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.bs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.bs.BsAreaReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class BsAreaService extends SupperFacade {

	/**
	 * 区域 分页查询
	 */
	public SupQueryResult<BsAreaReDomain> queryAreaPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"bs.area.queryAreaPage");
		// The whole filter map is sent as one parameter under the key "map", so paging and filter
		// keys must already be inside it.
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, BsAreaReDomain.class);
	}
}
