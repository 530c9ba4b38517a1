package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserinfoBankDomain;
import cn.com.qj.bff.domain.um.UmUserinfoBankReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class UmUserinfoBankService extends SupperFacade {

	/**
	 * 用户银行卡信息接口
	 */
	
    /**
     * 保存用户银行卡信息
     * @param umUserinfoBankDomain 用户银行卡数据对象
     * @return HtmlJsonReBean 保存结果
     */
	public HtmlJsonReBean saveUserinfoBank(UmUserinfoBankDomain umUserinfoBankDomain) {
		// 使用 PostParamMap 构建 POST 请求参数映射，方法名为 um.umUserinfoBank.saveUserinfoBank
	    PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.umUserinfoBank.saveUserinfoBank");
	    
	    // 将用户银行卡数据对象以 JSON 形式放入参数映射中
	    pmap.putParamToJson("umUserinfoBankDomain", umUserinfoBankDomain);
	    
	    // 发送请求并获取响应结果
	    return htmlIBaseService.sendMesReBean(pmap);
	}

	
    /**
     * 根据用户银行卡ID获取用户银行卡信息
     * @param userinfoBankId 用户银行卡ID
     * @return UmUserinfoBankReDomain 用户银行卡信息对象
     */
	public UmUserinfoBankReDomain getUserinfoBank(Integer userinfoBankId) {
		// 使用 PostParamMap 构建 POST 请求参数映射，方法名为 um.umUserinfoBank.getUserinfoBank
	    PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.umUserinfoBank.getUserinfoBank");
	    
	    // 将用户银行卡ID放入参数映射中
	    pmap.putParam("userinfoBankId", userinfoBankId);
	    
	    // 发送请求并获取响应结果，返回类型为 UmUserinfoBankReDomain
	    return htmlIBaseService.senReObject(pmap, UmUserinfoBankReDomain.class);
	}

	
    /**
     * 删除用户银行卡信息
     * @param userinfoBankId 要删除的用户银行卡ID
     * @return HtmlJsonReBean 删除结果
     */
	public HtmlJsonReBean deleteUserinfoBank(Integer userinfoBankId) {
		// 使用 PostParamMap 构建 POST 请求参数映射，方法名为 um.umUserinfoBank.deleteUserinfoBank
	    PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.umUserinfoBank.deleteUserinfoBank");
	    
	    // 将用户银行卡ID放入参数映射中
	    pmap.putParam("userinfoBankId", userinfoBankId);
	    
	    // 发送请求并获取响应结果
	    return htmlIBaseService.sendMesReBean(pmap);
	}

	
    /**
     * 更新用户银行卡信息
     * @param umUserinfoBankDomain 用户银行卡数据对象
     * @return HtmlJsonReBean 更新结果
     */
	public HtmlJsonReBean updateUserinfoBank(UmUserinfoBankDomain umUserinfoBankDomain) {
		// 使用 PostParamMap 构建 POST 请求参数映射，方法名为 um.umUserinfoBank.updateUserinfoBank
	    PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.umUserinfoBank.updateUserinfoBank");
	    
	    // 将用户银行卡数据对象以 JSON 形式放入参数映射中
	    pmap.putParamToJson("umUserinfoBankDomain", umUserinfoBankDomain);
	    
	    // 发送请求并获取响应结果
	    return htmlIBaseService.sendMesReBean(pmap);
	}

	
    /**
     * 根据租户代码和用户银行卡代码更新用户银行卡状态
     * @param tenantCode 租户代码
     * @param userinfoBankCode 用户银行卡代码
     * @param dataState 新的数据状态
     * @param oldDataState 旧的数据状态
     * @param map 附加参数
     * @return HtmlJsonReBean 更新结果
     */
	public HtmlJsonReBean updateUserinfoBankStateByCode(String tenantCode,String userinfoBankCode,Integer dataState,Integer oldDataState,Map<String, Object> map) {
		// 使用 PostParamMap 构建 POST 请求参数映射，方法名为 um.umUserinfoBank.updateUserinfoBankStateByCode
	    PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.umUserinfoBank.updateUserinfoBankStateByCode");
	    
	    // 将租户代码放入参数映射中
	    pmap.putParam("tenantCode", tenantCode);
	    // 将用户银行卡代码放入参数映射中
	    pmap.putParam("userinfoBankCode", userinfoBankCode);
	    // 将新的数据状态放入参数映射中
	    pmap.putParam("dataState", dataState);
	    // 将旧的数据状态放入参数映射中
	    pmap.putParam("oldDataState", oldDataState);
	    // 将附加参数以 JSON 形式放入参数映射中
	    pmap.putParamToJson("map", map);
	    
	    // 发送请求并获取响应结果
	    return htmlIBaseService.sendMesReBean(pmap);
	}

	
    /**
     * 根据用户银行卡ID更新用户银行卡状态
     * @param userinfoBankId 用户银行卡ID
     * @param dataState 新的数据状态
     * @param oldDataState 旧的数据状态
     * @param map 附加参数
     * @return HtmlJsonReBean 更新结果
     */
	public HtmlJsonReBean updateUserinfoBankState(Integer userinfoBankId, Integer dataState, Integer oldDataState,Map<String, Object> map) {
		// 使用 PostParamMap 构建 POST 请求参数映射，方法名为 um.umUserinfoBank.updateUserinfoBankState
	    PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.umUserinfoBank.updateUserinfoBankState");
	    
	    // 将用户银行卡ID放入参数映射中
	    pmap.putParam("userinfoBankId", userinfoBankId);
	    // 将新的数据状态放入参数映射中
	    pmap.putParam("dataState", dataState);
	    // 将旧的数据状态放入参数映射中
	    pmap.putParam("oldDataState", oldDataState);
	    // 将附加参数以 JSON 形式放入参数映射中
	    pmap.putParamToJson("map", map);
	    
	    // 发送请求并获取响应结果
	    return htmlIBaseService.sendMesReBean(pmap);
	}

	
    /**
     * 根据用户银行卡ID更新用户银行卡状态和银行信息
     * @param userinfoBankId 用户银行卡ID
     * @param dataState 新的数据状态
     * @param oldDataState 旧的数据状态
     * @param map 附加参数
     * @return HtmlJsonReBean 更新结果
     */
	public HtmlJsonReBean updateUserinfoStateAndBankById(Integer userinfoBankId, Integer dataState, Integer oldDataState,Map<String, Object> map) {
		// 使用 PostParamMap 构建 POST 请求参数映射，方法名为 um.umUserinfoBank.updateUserinfoStateAndBankById
	    PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.umUserinfoBank.updateUserinfoStateAndBankById");
	    
	    // 将用户银行卡ID放入参数映射中
	    pmap.putParam("userinfoBankId", userinfoBankId);
	    // 将新的数据状态放入参数映射中
	    pmap.putParam("dataState", dataState);
	    // 将旧的数据状态放入参数映射中
	    pmap.putParam("oldDataState", oldDataState);
	    // 将附加参数以 JSON 形式放入参数映射中
	    pmap.putParamToJson("map", map);
	    
	    // 发送请求并获取响应结果
	    return htmlIBaseService.sendMesReBean(pmap);
	}

	
    /**
     * 分页查询用户银行卡信息
     * @param map 查询参数
     * @return SupQueryResult<UmUserinfoBankReDomain> 分页查询结果
     */
	public SupQueryResult<UmUserinfoBankReDomain> queryUserinfoBankPage(Map<String, Object> map) {
		// 使用 PostParamMap 构建 POST 请求参数映射，方法名为 um.umUserinfoBank.queryUserinfoBankPage
	    PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.umUserinfoBank.queryUserinfoBankPage");
	    
	    // 将查询参数以 JSON 形式放入参数映射中
	    pmap.putParamToJson("map", map);
	    
	    // 发送请求并获取响应结果，返回类型为 SupQueryResult<UmUserinfoBankReDomain>
	    return htmlIBaseService.sendReSupObject(pmap, UmUserinfoBankReDomain.class);
	}

	
    /**
     * 根据租户代码和用户银行卡代码获取用户银行卡信息
     * @param tenantCode 租户代码
     * @param userinfoBankCode 用户银行卡代码
     * @return UmUserinfoBankReDomain 用户银行卡信息对象
     */
	public UmUserinfoBankReDomain getUserinfoBankByCode(String tenantCode,String userinfoBankCode) {
		// 使用 PostParamMap 构建 POST 请求参数映射，方法名为 um.umUserinfoBank.getUserinfoBankByCode
	    PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.umUserinfoBank.getUserinfoBankByCode");
	    
	    // 将租户代码放入参数映射中
	    pmap.putParam("tenantCode", tenantCode);
	    // 将用户银行卡代码放入参数映射中
	    pmap.putParam("userinfoBankCode", userinfoBankCode);
	    
	    // 发送请求并获取响应结果，返回类型为 UmUserinfoBankReDomain
	    return htmlIBaseService.senReObject(pmap, UmUserinfoBankReDomain.class);
	}

	
    /**
     * 根据租户代码和用户银行卡代码删除用户银行卡信息
     * @param tenantCode 租户代码
     * @param userinfoBankCode 要删除的用户银行卡代码
     * @return HtmlJsonReBean 删除结果
     */
	public HtmlJsonReBean deleteUserinfoBankByCode(String tenantCode,String userinfoBankCode) {
		// 使用 PostParamMap 构建 POST 请求参数映射，方法名为 um.umUserinfoBank.deleteUserinfoBankByCode
	    PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.umUserinfoBank.deleteUserinfoBankByCode");
	    
	    // 将租户代码放入参数映射中
	    pmap.putParam("tenantCode", tenantCode);
	    // 将用户银行卡代码放入参数映射中
	    pmap.putParam("userinfoBankCode", userinfoBankCode);
	    
	    // 发送请求并获取响应结果
	    return htmlIBaseService.sendMesReBean(pmap);
	}
}
