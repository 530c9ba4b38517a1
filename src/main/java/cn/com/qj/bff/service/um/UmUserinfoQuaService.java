/*
 * Pages user qualification rows from the backend using a caller-supplied condition map.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class UmUserinfoQuaService extends SupperFacade {

	/**
	 * 用户资质 分页查询
	 */
	public SupQueryResult<UmUserinfoQuaReDomain> queryUserinfoQuaPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"um.userinfoQua.queryUserinfoQuaPage");
		pmap.putParamToJson("map", map);
		// Rows are mapped onto UmUserinfoQuaReDomain; filters and paging come only from the map.
		return this.htmlIBaseService.sendReSupObject(pmap, UmUserinfoQuaReDomain.class);
	}
}
