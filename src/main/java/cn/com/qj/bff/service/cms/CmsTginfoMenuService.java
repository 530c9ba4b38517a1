/*
 * Sends site-menu saves and paging queries to a remote service. Each method builds a PostParamMap
 * named by a route string, attaches its single argument, and sends it through the inherited
 * htmlIBaseService. A save returns an HtmlJsonReBean status, and a query returns a typed paged
 * result.
 */
package cn.com.qj.bff.service.cms;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cms.CmsTginfoMenuDomain;
import cn.com.qj.bff.domain.cms.CmsTginfoMenuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CmsTginfoMenuService extends SupperFacade {

	/**
	 * 站点菜单 保存
	 */
	public HtmlJsonReBean saveTginfoMenu(CmsTginfoMenuDomain cmsTginfoMenuDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"cms.tginfoMenu.saveTginfoMenu");
		// The whole domain object is attached under the key "cmsTginfoMenuDomain", one parameter
		// per call.
		pmap.putParamToJson("cmsTginfoMenuDomain", cmsTginfoMenuDomain);
		return this.htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 站点菜单 分页查询
	 */
	public SupQueryResult<CmsTginfoMenuReDomain> queryTginfoMenuPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"cms.tginfoMenu.queryTginfoMenuPage");
		pmap.putParamToJson("map", map);
		// Rows come back typed as CmsTginfoMenuReDomain, while the save method takes the separate
		// CmsTginfoMenuDomain type.
		return this.htmlIBaseService.sendReSupObject(pmap, CmsTginfoMenuReDomain.class);
	}
}
