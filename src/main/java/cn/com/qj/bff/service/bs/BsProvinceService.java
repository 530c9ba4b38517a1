/*
 * Sends province paging queries to a remote service. The caller's filter map goes into a
 * PostParamMap named by the route string and is sent through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.bs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.bs.BsProvinceReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class BsProvinceService extends SupperFacade {

	/**
	 * 省份 分页查询
	 */
	public SupQueryResult<BsProvinceReDomain> queryProvincePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"bs.province.queryProvincePage");
		pmap.putParamToJson("map", map);
		// The paged reply is typed by the class argument, so each row comes back as a
		// BsProvinceReDomain.
		return this.htmlIBaseService.sendReSupObject(pmap, BsProvinceReDomain.class);
	}
}
