/*
 * Reads companies from the backend, either as a filtered page or as one company looked up by
 * tenant and company code.
 */
package cn.com.qj.bff.service.org;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OrgCompanyService extends SupperFacade {

	/**
	 * 公司 分页查询
	 */
	public SupQueryResult<OrgCompanyReDomain> queryCompanyPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.company.queryCompanyPage");
		pmap.putParamToJson("map", map);
		return this.htmlIBaseService.sendReSupObject(pmap, OrgCompanyReDomain.class);
	}

	/**
	 * 公司 通过code获取公司
	 */
	public OrgCompanyReDomain getCompanyByCode(String tenantCode, String companyCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.company.getCompanyByCode");
		// Order is tenant code, then company code; both go as plain parameters, not JSON.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("companyCode", companyCode);
		return this.htmlIBaseService.senReObject(pmap,
				OrgCompanyReDomain.class);
	}
}
