/*
 * Serves the JSON endpoints for settlement-flow records under /web/pte/balancelist and passes
 * nearly all work to PteBalancelistService. Write handlers take the tenant code from the request,
 * and query handlers build a parameter map with assemMapParam before calling queryBalancelistPage.
 * Before that call they add ordering and fuzzy flags, and some also add the "shsettl" balance type
 * and member codes taken from the session user. The platform and "only my" queries first ask
 * UserService for child users and then widen or repeat the settlement query for those users. The
 * contract and verification-code endpoints parse a JSON string into a map, and a successful code
 * confirmation sets the matching record's data state to 1.
 */
package cn.com.qj.bff.controller.pte;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteBalancelistDomain;
import cn.com.qj.bff.domain.pte.PteBalancelistOp;
import cn.com.qj.bff.domain.pte.PteBalancelistReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.pte.PteBalancelistService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * pte.balancelist接口
 */
@Controller
@RequestMapping(value = "/web/pte/balancelist", name = "结算流水")
public class PteBalancelistCon extends SpringmvcController {
    /**
     * Prefix for the log keys; each handler appends its own method name to it.
     */
    private static String CODE = "pte.balancelist.con";

    @Autowired
    private PteBalancelistService pteBalancelistService;
    @Autowired
    private UserService userService;

    @Override
    protected String getContext() {
        // Context name this controller hands to its SpringmvcController base class.
        return "balancelist";
    }

    /**
     * 新增
     * 
     * @param pteBalancelistDomain 实体
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveBalancelist.json", name = "增加结算流水")
    @ResponseBody
    public HtmlJsonReBean saveBalancelist(HttpServletRequest request, PteBalancelistDomain pteBalancelistDomain) {
        // A missing domain object returns an ERRORCODE bean with message "null" and never reaches
        // the service.
        if (null == pteBalancelistDomain) {
            logger.error(CODE + ".saveBalancelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code always comes from the request, so it replaces any tenant value bound
        // from the submitted form before the save.
        pteBalancelistDomain.setTenantCode(this.getTenantCode(request));
        return pteBalancelistService.saveBalancelist(pteBalancelistDomain);
    }

    /**
     * 获取
     * 
     * @param pteBalancelistId 主键
     * @return PteBalancelistReDomain
     */
    @RequestMapping(value = "getBalancelist.json", name = "获取结算流水信息")
    @ResponseBody
    public PteBalancelistReDomain getBalancelist(Integer pteBalancelistId) {
        // A missing id returns null to the caller rather than an error bean, so clients must treat
        // an empty body as "not found or bad id".
        if (StringUtils.isBlank(pteBalancelistId)) {
            logger.error(CODE + ".getBalancelist", "param is null");
            return null;
        }
        PteBalancelistReDomain balancelist = pteBalancelistService.getBalancelist(pteBalancelistId);
        if (null != balancelist) {
            // Looks up the operation records that belong to this settlement by its code and tenant
            // code.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("balancelistCode", balancelist.getBalancelistCode());
            map.put("tenantCode", balancelist.getTenantCode());
            SupQueryResult<PteBalancelistOp> pteBalancelistOpSupQueryResult = pteBalancelistService.querypteBalancelistOpPage(map);
            // The op list is set only when the query found rows, so when there are none the field
            // keeps whatever the service returned.
            if (ListUtil.isNotEmpty(pteBalancelistOpSupQueryResult.getList())) {
                balancelist.setPteBalancelistOpList(pteBalancelistOpSupQueryResult.getList());
            }
        }
        return balancelist;
    }

    /**
     * 获取
     *
     * @param pteBalancelistId 主键
     * @return PteBalancelistReDomain
     */
    @RequestMapping(value = "getBalancelistNew.json", name = "获取结算流水信息")
    @ResponseBody
    public PteBalancelistReDomain getBalancelistNew(Integer pteBalancelistId) {
        // Does the same as getBalancelist: it loads the record and attaches its operation records
        // found by code and tenant.
        if (StringUtils.isBlank(pteBalancelistId)) {
            logger.error(CODE + ".getBalancelistNew", "param is null");
            return null;
        }
        PteBalancelistReDomain balancelist = pteBalancelistService.getBalancelist(pteBalancelistId);
        if (null != balancelist) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("balancelistCode", balancelist.getBalancelistCode());
            map.put("tenantCode", balancelist.getTenantCode());
            SupQueryResult<PteBalancelistOp> pteBalancelistOpSupQueryResult = pteBalancelistService.querypteBalancelistOpPage(map);
            if (ListUtil.isNotEmpty(pteBalancelistOpSupQueryResult.getList())) {
                balancelist.setPteBalancelistOpList(pteBalancelistOpSupQueryResult.getList());
            }
        }
        return balancelist;
    }
    /**
     * 修改
     * 
     * @param pteBalancelistDomain 实体
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateBalancelist.json", name = "更新结算流水")
    @ResponseBody
    public HtmlJsonReBean updateBalancelist(HttpServletRequest request, PteBalancelistDomain pteBalancelistDomain) {

        // Same guard as saveBalancelist: a null domain object returns an ERRORCODE bean and the
        // service is not called.
        if (null == pteBalancelistDomain) {
            logger.error(CODE + ".updateBalancelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is stamped from the request here too, so an update cannot move a record to
        // another tenant through form data.
        pteBalancelistDomain.setTenantCode(this.getTenantCode(request));
        return pteBalancelistService.updateBalancelist(pteBalancelistDomain);
    }


    /**
     * 删除
     * 
     * @param pteBalancelistId 主键
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteBalancelist.json", name = "删除结算流水")
    @ResponseBody
    public HtmlJsonReBean deleteBalancelist(Integer pteBalancelistId) {
        // A blank id returns an ERRORCODE bean, and the delete is passed to the service only when
        // an id is present.
        if (StringUtils.isBlank(pteBalancelistId)) {
            logger.error(CODE + ".deleteBalancelist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pteBalancelistService.deleteBalancelist(pteBalancelistId);
    }

    /**
     * 查询分页列表
     * 
     * @param request request
     * @return SupQueryResult<PteBalancelistReDomain>
     */
    @RequestMapping(value = "queryBalancelistPage.json", name = "查询结算流水分页列表")
    @ResponseBody
    public SupQueryResult<PteBalancelistReDomain> queryBalancelistPage(HttpServletRequest request) {
        // When assemMapParam yields null, no flags are added and the null map goes straight to the
        // service.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            // The "order" flag asks the query for sorted output, and "fuzzy" asks it to match the
            // request's filter values partially.
            param.put("order", true);
            //增加模糊查询
            param.put("fuzzy",true);

        }

        return pteBalancelistService.queryBalancelistPage(param);
    }

    /**
     * 查询分页列表
     *
     * @param request request
     * @return SupQueryResult<PteBalancelistReDomain>
     */
    @RequestMapping(value = "queryBalancelistPageByUser.json", name = "查询分销结算流水分页列表")
    @ResponseBody
    public SupQueryResult<PteBalancelistReDomain> queryBalancelistPageByUser(HttpServletRequest request) {

        Map<String, Object> param = assemMapParam(request);
        UserSession userSession=this.getUserSession(request);

        if (null != param) {
            param.put("order", true);
            //增加模糊查询
            param.put("fuzzy",true);
            // Limits the results to "shsettl" entries whose memberCode is the logged-in user's
            // pcode, which overrides any memberCode sent by the client.
            param.put("balanceType", "shsettl");
            param.put("memberCode", userSession.getUserPcode());

        }

        return pteBalancelistService.queryBalancelistPage(param);
    }
    /**
     * 查询分页列表(平台)
     *
     * @param request request
     * @return SupQueryResult<PteBalancelistReDomain>
     */
    @RequestMapping(value = "queryBalancelistPageByPlat.json", name = "查询分销结算流水分页列表(平台)")
    @ResponseBody
    public SupQueryResult<PteBalancelistReDomain> queryBalancelistPageByPlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            //增加模糊查询
            param.put("fuzzy",true);
            param.put("balanceType", "shsettl");
        }
        //查询下级userinfoCode
        Object memberCode= param.get("memberCode");
        String reStr="";
        if (null!=memberCode){
            List<String> result= Arrays.asList(memberCode.toString().split(","));
            for (String code:result){
                Map<String, Object> uMap=new HashMap<>();
                uMap.put("userinfoParentCode",code);
                uMap.put("tenantCode",getTenantCode(request));
                uMap.put("fuzzy",true);
                List<UmUserinfoReDomainBean> umUserinfoReDomainBeans= userService.queryUserinfoList(uMap);
                // A code with no child users is skipped, so it adds nothing to reStr.
                if (ListUtil.isEmpty(umUserinfoReDomainBeans)) continue;
                for (UmUserinfoReDomainBean umUserinfoReDomainBean:umUserinfoReDomainBeans){
                    reStr=reStr+umUserinfoReDomainBean.getUserinfoCode()+",";
                }
            }
        }
        // Only one level of children is added. For example, with memberCode "A,B", where A has
        // children A1 and A2 and B has none, reStr becomes "A1,A2," and is trimmed to "A1,A2", so
        // memberCode becomes "A,B,A1,A2".
        if (StringUtils.isNotBlank(reStr)){
            reStr=reStr.substring(0,reStr.length()-1);
            param.put("memberCode",memberCode.toString()+","+reStr);
        }
        return pteBalancelistService.queryBalancelistPage(param);
    }
    /**
     * 查询分页列表(分销商)
     *
     * @param request request
     * @return SupQueryResult<PteBalancelistReDomain>
     */
    @RequestMapping(value = "queryBalancelistPageByMemberCcode.json", name = "查询分销结算流水分页列表(分销商)")
    @ResponseBody
    public SupQueryResult<PteBalancelistReDomain> queryBalancelistPageByMemberCcode(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession=this.getUserSession(request);

        if (null != param) {
            param.put("order", true);
            //增加模糊查询
            param.put("fuzzy",true);
            param.put("balanceType", "shsettl");
            // This filters on memberBcode, not memberCode, so it returns entries where the session
            // user is the B-side member of the settlement.
            param.put("memberBcode", userSession.getUserPcode());

        }

        return pteBalancelistService.queryBalancelistPage(param);

    }
    /**
     * 查询分页列表(分销商)
     *
     * @param request request
     * @return SupQueryResult<PteBalancelistReDomain>
     */
    @RequestMapping(value = "queryBalancelistPageByMemberCcodeOnlyMy.json", name = "查询分销结算流水分页列表(分销商)")
    @ResponseBody
    public SupQueryResult<PteBalancelistReDomain> queryBalancelistPageByMemberCcodeOnlyMy(HttpServletRequest request) {
        logger.info(CODE + ".queryBalancelistPageByMemberCcodeOnlyMy", "================================查询分销结算流水分页列表(分销商)================================");
        Map<String, Object> param = assemMapParam(request);
        logger.info(CODE + ".queryBalancelistPageByMemberCcodeOnlyMy", "================================param" + JsonUtil.buildNonEmptyBinder().toJson(param) + "================================");
        UserSession userSession=this.getUserSession(request);

        if (null != param) {
            param.put("order", true);
            //增加模糊查询
            param.put("fuzzy",true);

        }
        // First set: users whose parent is the session user's pcode.
        Map<String, Object> userinfoMap = new HashMap<>();
        userinfoMap.put("userinfoParentCode", getUserSession(request).getUserPcode());
        SupQueryResult<UmUserinfoReDomainBean> userinfoSupQueryResult = userService.queryUserinfoPage(userinfoMap);
        List<UmUserinfoReDomainBean> uiList=new ArrayList<>();
        if (userinfoSupQueryResult != null && userinfoSupQueryResult.getList() != null) {
            uiList = userinfoSupQueryResult.getList();
        }
        Map<String, Object> map = new HashMap<>();
        // Second set: users whose parent is the userinfoParentCode sent in the request. A missing
        // key puts null into the filter, and what that returns depends on the user service.
        map.put("userinfoParentCode", param.get("userinfoParentCode"));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(map);
        List<PteBalancelistReDomain> allList = new ArrayList<>();
        List<UmUserinfoReDomainBean> userinfoList = new ArrayList<>();
        if (umUserinfoReDomainBeanSupQueryResult != null && umUserinfoReDomainBeanSupQueryResult.getList() != null) {
            userinfoList = umUserinfoReDomainBeanSupQueryResult.getList();
        }
        // The session user's children are appended after the requested parent's children. A user
        // found in both sets is queried twice, and its rows and count are added twice.
        userinfoList.addAll(uiList);
        long total = 0;
        // Runs one settlement query per user and reuses the same param map, overwriting memberCode
        // each time while keeping the "shsettl" balance type and the session pcode as memberBcode.
        for (int i = 0; i < userinfoList.size(); i++) {
            param.put("memberCode", userinfoList.get(i).getUserinfoCode());
            param.put("balanceType", "shsettl");
            param.put("memberBcode", userSession.getUserPcode());
            SupQueryResult<PteBalancelistReDomain> pteBalancelistReDomainSupQueryResult = pteBalancelistService.queryBalancelistPage(param);
            if (pteBalancelistReDomainSupQueryResult != null) {
                List<PteBalancelistReDomain> list = pteBalancelistReDomainSupQueryResult.getList();
                allList.addAll(list);
                // The total is the sum of each per-user total, not the count of one combined
                // query. For example, two users with totals 3 and 5 give a total of 8.
                total += pteBalancelistReDomainSupQueryResult.getTotal();
            }
        }
        SupQueryResult<PteBalancelistReDomain> supQueryResult = new SupQueryResult<>();
        try {
            // Copies the user query's result properties onto the new result. If the copy fails,
            // the error is only printed and the response is still built.
            BeanUtils.copyAllPropertys(supQueryResult, umUserinfoReDomainBeanSupQueryResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list, rows and total from the copy are replaced by the merged settlement data, so
        // only the other copied properties remain from the user query.
        supQueryResult.setList(allList);
        supQueryResult.setRows(allList);
        supQueryResult.setTotal(total);
        return supQueryResult;
    }
    /**
     * 更新状态
     * 
     * @param pteBalancelistId 主键
     * @return HtmlJsonReBean
     */

    @RequestMapping(value = "updateBalancelistState.json", name = "更新结算流水状态")
    @ResponseBody
    public HtmlJsonReBean updateBalancelistState(String pteBalancelistId, Integer dataState, Integer oldDataState) {
        // The id arrives as a string and goes through Integer.valueOf, so non-numeric text throws
        // NumberFormatException instead of returning an error bean.
        if (StringUtils.isBlank(pteBalancelistId)) {
            logger.error(CODE + ".updateBalancelistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Passes null as the fourth argument. The map-carrying form of this call is used only
        // after a confirmed verification code.
        return pteBalancelistService.updateBalancelistState(Integer.valueOf(pteBalancelistId), dataState, oldDataState, null);
    }
    /**
     * 更新状态
     *
     * @param pteBalancelistId 主键
     * @return HtmlJsonReBean
     */

    @RequestMapping(value = "updateBalancelistStateNew.json", name = "更新结算流水状态")
    @ResponseBody
    public HtmlJsonReBean updateBalancelistStateNew(String pteBalancelistId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(pteBalancelistId)) {
            logger.error(CODE + ".updateBalancelistStateNew", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Behaves the same as updateBalancelistState, including parsing the string id and passing
        // a null map.
        return pteBalancelistService.updateBalancelistState(Integer.valueOf(pteBalancelistId), dataState, oldDataState, null);
    }
    @RequestMapping(value = "downloadContract.json", name = "下载合同")
    @ResponseBody
    public HtmlJsonReBean downloadContract(HttpServletRequest request,String contractNo,String userId) {
        // Both contractNo and userId are required. If either is blank the call returns ERRORCODE,
        // although the log mentions only contractNo.
        if (StringUtils.isBlank(contractNo)|| StringUtils.isBlank(userId)) {
            logger.error(CODE + ".downloadContract", "contractNo is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code from the request is passed along with the contract number and user id,
        // and the last argument is null.
        return pteBalancelistService.downloadContract(getTenantCode(request),contractNo, userId, null);
    }


    @RequestMapping(value = "uploadContract.json", name = "上传合同")
    @ResponseBody
    public HtmlJsonReBean uploadContract(HttpServletRequest request,String param) {
        // The raw param must be a non-blank JSON string, which is parsed into a map with string
        // keys.
        if (StringUtils.isBlank(param)) {
            logger.error(CODE + ".uploadContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(param, String.class, Object.class);
        // A JSON value that parses to an empty map is rejected in the same way as a blank string.
        if (MapUtil.isEmpty(map)) {
            logger.error(CODE + ".uploadContract.map", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pteBalancelistService.uploadContract(map);
    }

    @RequestMapping(value = "sendVerificationCode.json", name = "发送验证码")
    @ResponseBody
    public HtmlJsonReBean sendVerificationCode(HttpServletRequest request,String param) {
        if (StringUtils.isBlank(param)) {
            logger.error(CODE + ".sendVerificationCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same parsing and empty-map checks as uploadContract, then the request's tenant code and
        // the map are passed to the send-code service.
        Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(param, String.class, Object.class);
        if (MapUtil.isEmpty(map)) {
            logger.error(CODE + ".sendVerificationCode.map", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pteBalancelistService.sendSaveBusUserinfoBuySendVerificationCode(getTenantCode(request),map);
    }

    @RequestMapping(value = "confirmVerificationCode.json", name = "验证码确认")
    @ResponseBody
    public HtmlJsonReBean confirmVerificationCode(HttpServletRequest request,String param) {
        if (StringUtils.isBlank(param)) {
            logger.error(CODE + ".confirmVerificationCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same parsing and empty-map checks as the other JSON endpoints.
        Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(param, String.class, Object.class);
        if (MapUtil.isEmpty(map)) {
            logger.error(CODE + ".confirmVerificationCode.map", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean =pteBalancelistService.sendSaveBusUserinfoBuyConfirmVerificationCode(getTenantCode(request),map);
        logger.error(CODE + ".confirmVerificationCode", JsonUtil.buildNormalBinder().toJson(htmlJsonReBean)+"contractNo"+map.get("projectCode"));
        // A successful confirmation leads to a follow-up: the "projectCode" entry is treated as
        // the contract number and used to find the settlement record by code within the tenant.
        if(null!=htmlJsonReBean && htmlJsonReBean.isSuccess()){
            Object contractNo=map.get("projectCode");
            if (null!=contractNo){
                PteBalancelistReDomain balancelistByCode=pteBalancelistService.getBalancelistByCode(getTenantCode(request),contractNo.toString());
                if (null!=balancelistByCode){
                    // Sets the record's data state to 1, passing its current state as the old
                    // state and the parsed map along with it.
                    pteBalancelistService.updateBalancelistState(balancelistByCode.getBalancelistId(),1,balancelistByCode.getDataState(),map);
                }
            }
        }
        // The confirmation result is returned as it is, whether the state update ran, found no
        // record, or was skipped.
        return htmlJsonReBean;
    }
    @RequestMapping(value = "immediateSignature.json", name = "短信立即签章")
    @ResponseBody
    public HtmlJsonReBean immediateSignature(HttpServletRequest request,String param) {
        if (StringUtils.isBlank(param)) {
            logger.error(CODE + ".immediateSignature", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same parsing and empty-map checks as the other JSON endpoints, then the tenant code and
        // map go to the immediate-signature service.
        Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(param, String.class, Object.class);
        if (MapUtil.isEmpty(map)) {
            logger.error(CODE + ".confirmVerificationCode.map", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pteBalancelistService.sendSaveBusUserinfoImmediateSignature(getTenantCode(request),map);
    }
}
