package cn.com.qj.bff.controller.org;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgGroupempReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.wh.WhUserwhReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.org.OrgGroupService;
import cn.com.qj.bff.service.org.OrgPositionService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserBaseService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/org/employee", name = "员工服务")
public class orgEmployeeCon extends SpringmvcController {
    private static String CODE = "org.employee.con";

    @Override
    protected String getContext() {
        return "employee";
    }

    @Autowired
    private OrgEmployeeService orgEmployeeService;
    @Autowired
    private OrgCompanyService orgCompanyService;
    @Autowired
    private UserService userService;

    @Autowired
    private OrgDepartService orgDepartService;
    @Autowired
    private OrgGroupService orgGroupService;
    @Autowired
    private OrgPositionService orgPositionService;
    @Autowired
    private DdFalgSettingService ddFalgSettingService;
    @Autowired
    private UserBaseService userBaseService;
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;

    @Autowired
    private VdFaccountOuterService vdFaccountOuterService;

    /**
     * 查询员工服务分页列表
     */
    @RequestMapping(value = "queryEmployeePage.json", name = "查询员工服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("employeePhoneNot", "true");
        }
        return queryEmployeePageByCommon(request, param);
    }

    /**
     * 查询员工服务分页列表-公司端
     */
    @RequestMapping(value = "queryEmployeePageGS.json", name = "查询员工服务分页列表-公司端")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageGS(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("employeePhoneNot", "true");
        }
        UserSession userSession = this.getUserSession(request);
        if (null != userSession) {
            param.put("companyCode", userSession.getUserPcode());
        }
        if (null != param.get("departCode")) {
            SupQueryResult<OrgDepartempReDomain> orgDepartempReDomainSupQuery = orgDepartService.queryDepartempPage(param);
            if (null == orgDepartempReDomainSupQuery || ListUtil.isEmpty(orgDepartempReDomainSupQuery.getList())) {
                return null;
            }
            StringBuilder employeeCodeStr = new StringBuilder();
            for (OrgDepartempReDomain orgDepartemp : orgDepartempReDomainSupQuery.getList()) {
                employeeCodeStr.append(orgDepartemp.getEmployeeCode() + ",");
            }
            String str = employeeCodeStr.substring(0, employeeCodeStr.length() - 1);
            if (StringUtils.isNotBlank(str)) {
                param.put("employeeCode", str);
            }
        }

        if (null != param.get("groupCode")) {
            SupQueryResult<OrgGroupempReDomain> orgGroupempReDomainSupQuery = orgGroupService.queryGroupempPage(param);
            if (null == orgGroupempReDomainSupQuery || ListUtil.isEmpty(orgGroupempReDomainSupQuery.getList())) {
                return null;
            }
            StringBuilder employeeCodeStr = new StringBuilder();
            for (OrgGroupempReDomain orgGroupemp : orgGroupempReDomainSupQuery.getList()) {
                employeeCodeStr.append(orgGroupemp.getEmployeeCode() + ",");
            }
            String str = employeeCodeStr.substring(0, employeeCodeStr.length() - 1);
            if (StringUtils.isNotBlank(str)) {
                param.put("employeeCode", str);
            }
        }
        return queryEmployeePageByCommon(request, param);
    }

    /**
     * 查询员工服务分页列表
     */
    @RequestMapping(value = "queryEmployeePageByUser.json", name = "查询员工服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageByUser(HttpServletRequest request) throws Exception {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = this.getUserSession(request);
        if (null != userSession && !StringUtils.isBlank(userSession.getUserPcode())) {
            // 我的公司编码不为空，直接用
            if (StringUtils.isNotBlank(userSession.getCompanyCode())) {
                param.put("companyCode", userSession.getCompanyCode());
            } else {
                Map<String, Object> map = new HashMap<String, Object>();
                // 按用户查询所属公司
                map.put("tenantCode", getTenantCode(request));
                map.put("userinfoCode", userSession.getUserPcode());
                SupQueryResult<OrgCompanyReDomain> supQueryResult = orgCompanyService.queryCompanyPage(map);
                if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
                    param.put("companyCode", supQueryResult.getList().get(0).getCompanyCode());
                } else {
                    throw new Exception("公司用户信息异常");
                }
            }
            return this.orgEmployeeService.queryEmployeePage(param);
        } else {
            throw new Exception("登录用户信息异常");
        }

    }

    /**
     * 查询公司下员工服务分页列表
     */
    @RequestMapping(value = "queryEmployeePageByCompany.json", name = "查询公司下员工服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageByCompany(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", userSession.getTenantCode());
        map.put("userinfoCode", userSession.getUserPcode());
        logger.debug(CODE + ".queryEmployeePageByCompany PARAM IS ", map);
        SupQueryResult<OrgEmployeeReDomain> result1 = orgEmployeeService.queryEmployeePage(map);
        if (result1 != null && !ListUtil.isEmpty(result1.getList())) {
            logger.debug(CODE + ".queryEmployeePageByCompany RESULT1 IS", JsonUtil.buildNormalBinder().toJson(result1));
            Map<String, Object> departMap = new HashMap<String, Object>();
            Map<String, Object> whUserWhMap = new HashMap<String, Object>();
            for (OrgEmployeeReDomain o : result1.getList()) {
                departMap.put("employeeCode", o.getEmployeeCode());
                departMap.put("tenantCode", o.getTenantCode());
                SupQueryResult<OrgDepartempReDomain> orgDepartempReDomainSupQueryResult = orgDepartService.queryDepartempPage(departMap);
                if (orgDepartempReDomainSupQueryResult == null || ListUtil.isEmpty(orgDepartempReDomainSupQueryResult.getList())) {
                    logger.error(CODE + ".queryEmployeePageByCompany.orgDepartempReDomainSupQueryResult IS null", departMap);
                }
                if (ListUtil.isNotEmpty(orgDepartempReDomainSupQueryResult.getList())) {
                    List<OrgDepartempReDomain> departempList = orgDepartempReDomainSupQueryResult.getList();
                    if (null != departempList) {
                        Map<String, Object> departmap = new HashMap<String, Object>();
                        List<OrgDepartReDomain> orgdepartList = new ArrayList<>();
                        OrgDepartReDomain orgDepartReDomain;
                        for (OrgDepartempReDomain OrgDepartempReDomain1 : departempList) {
                            departmap.put("departCode", OrgDepartempReDomain1.getDepartCode());
                            departmap.put("tenantCode", o.getTenantCode());
                            List<OrgDepartReDomain> departList = orgDepartService.queryDepartPage(departmap).getList();
                            if (null != departList && departList.size() > 0) {
                                orgDepartReDomain = departList.get(0);
                                orgdepartList.add(orgDepartReDomain);
                            } else {
                                logger.error(CODE + ".getEmployeePageByCode", "orgGroupReDomain is null");
                                return null;
                            }
                        }
                        o.setDepartList(orgdepartList);
                    }
                    whUserWhMap.put("departCode", departempList.get(0).getDepartCode());
                    whUserWhMap.put("userCode", o.getUserCode());
                    List<WhUserwhReDomain> whUserWhReDomains = this.orgEmployeeService.queryWaUserWhInfo(whUserWhMap).getList();
                    if (ListUtil.isNotEmpty(whUserWhReDomains)) {
                        o.setWhUserWhList(whUserWhReDomains);
                    }
                }
            }
            return result1;
        } else {
            logger.error(CODE + ".queryEmployeePageByCompany", "result1 is null");
        }
        return null;
    }

    private void queryAllCompanyByUser(String tenantCode, String companyCode, String companyCodes) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("companyPcode", companyCode);
        SupQueryResult<OrgCompanyReDomain> orgQueryResult = orgCompanyService.queryCompanyPage(map);

        if (null != orgQueryResult && !ListUtil.isEmpty(orgQueryResult.getList())) {
            //获取第一个公司下所有公司
            for (OrgCompanyReDomain orgCompanyReDomain : orgQueryResult.getList()) {
                //排除重复出现的公司
                if (companyCodes.contains(orgCompanyReDomain.getCompanyCode())) {
                    logger.error(CODE + "orgCompanyReDomain.getCompanyCode()", orgCompanyReDomain.getCompanyCode());
                    break;
                }
                companyCodes = companyCodes + "," + orgCompanyReDomain.getCompanyCode();
                //递归，直到所有公司查出为止
                queryAllCompanyByUser(tenantCode, orgCompanyReDomain.getCompanyCode(), companyCodes);
            }
        }
    }


    /**
     * B端查询员工服务分页列表
     */
    @RequestMapping(value = "queryEmployeePageForB.json", name = "B端查询员工服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageForB(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryEmployeePageByCommon(request, param);
    }

    /**
     * 解除分销员身份
     */
    @RequestMapping(value = "removeDistributoRIdentity.json", name = "解除分销员身份")
    @ResponseBody
    public HtmlJsonReBean removeDistributoRIdentity(HttpServletRequest request, String code, String employeePhone, Integer employeeId) {
        if (StringUtils.isBlank(code) || StringUtils.isBlank(employeePhone)) {
            logger.error(CODE + ".loginToActivate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不全");
        }
        UserSession userSession = getUserSession(request);
        if (!employeePhone.equals(userSession.getUserPhone())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号错误");

        }
        //验证码检验
        if (StringUtils.isNotBlank(code) && StringUtils.isNotBlank(employeePhone)) {
            Map<String, Object> result_code = userBaseService.checkExecuteRandomValidity("0", employeePhone, code, this.getProappCode(request), getTenantCode(request), false);
            if (!((Boolean) result_code.get("flag"))) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, result_code.get("message").toString());
            }
        }
        OrgEmployeeReDomain orgEmployeeReDomain = orgEmployeeService.getEmployee(employeeId);
        if (null == orgEmployeeReDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该雇员不存在");
        }
        return orgEmployeeService.deleteEmployee(employeeId);
    }

    /**
     * 小程序查询公司员工服务分页列表
     */
    @RequestMapping(value = "queryCompanyEmployeeByApp.json", name = "小程序查询公司员工服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryCompanyEmployeeByApp(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        String tenantCode = userSession.getTenantCode();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoCode", userSession.getUserPcode());
        SupQueryResult<OrgCompanyReDomain> orgQueryResult = orgCompanyService.queryCompanyPage(map);

        if (null != orgQueryResult && !ListUtil.isEmpty(orgQueryResult.getList())) {
            //此处只判断第一个公司
            String companyCode = orgQueryResult.getList().get(0).getCompanyCode();
            return queryCompanyEmployeeByCommon(request, companyCode);
        }
        return null;
    }

    @RequestMapping(value = "accordingRegistrantSaveEmployee.json", name = "往当前登录者这所在的公司添加员工")
    @ResponseBody
    public HtmlJsonReBean accordingRegistrantSaveEmployee(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain) {
        if (null == orgEmployeeDomain) {
            logger.error(CODE + ".saveEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        String tenantCode = userSession.getTenantCode();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoCode", userSession.getUserPcode());
        SupQueryResult<OrgCompanyReDomain> orgQueryResult = orgCompanyService.queryCompanyPage(map);

        if (null != orgQueryResult && !ListUtil.isEmpty(orgQueryResult.getList())) {
            //此处只判断第一个公司
            String companyCode = orgQueryResult.getList().get(0).getCompanyCode();
            SupQueryResult<UmUserinfoReDomainBean> result = null;
            UmUserinfoReDomainBean umUserinfoReDomainBean = null;
            if (StringUtils.isNotBlank(orgEmployeeDomain.getEmployeePhone())) {
                map = new HashMap<String, Object>();
                map.put("tenantCode", tenantCode);
                map.put("userinfoPhone", orgEmployeeDomain.getEmployeePhone());
                result = userService.queryUserinfoPage(map);
                if (null != result && ListUtil.isNotEmpty(result.getList())) {
                    umUserinfoReDomainBean = result.getList().get(0);
                    //如果手机号属于已注册用户，则关联该用户
                    orgEmployeeDomain.setUserinfoCode(umUserinfoReDomainBean.getUserinfoCode());
                }
            }
            String channelCode = BaseInterUtil.getChannelCode(request);
            String channelName = BaseInterUtil.getChannelName(channelCode, tenantCode);
            orgEmployeeDomain.setChannelCode(channelCode);
            orgEmployeeDomain.setChannelName(channelName);
            orgEmployeeDomain.setCompanyCode(companyCode);
            orgEmployeeDomain.setTenantCode(tenantCode);
            HtmlJsonReBean htmlJsonReBean = orgEmployeeService.saveEmployee(orgEmployeeDomain);
            if (null != umUserinfoReDomainBean && htmlJsonReBean.isSuccess()) {
                //在用户中心添加员工角色
                if (umUserinfoReDomainBean.getUserinfoQuality().contains("emp")) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该用户已经是员工");
                }
                String qualityRole = userBaseService.getQualityCode(tenantCode, "emp");
                umUserinfoReDomainBean.setUserinfoQuality(umUserinfoReDomainBean.getUserinfoQuality() + ",emp");
                umUserinfoReDomainBean.setRoleCode(umUserinfoReDomainBean.getUserinfoSort() + "," + qualityRole);
                umUserinfoReDomainBean.setCompanyCode(companyCode);
                umUserinfoReDomainBean.setUserinfoParentCode(userSession.getUserPcode());
                umUserinfoReDomainBean.setUserinfoParentName(userSession.getMerberCompname());
                umUserinfoReDomainBean.setEmployeeCode((String) htmlJsonReBean.getDataObj());
                umUserinfoReDomainBean.setUserinfoChannelcode(channelCode);
                umUserinfoReDomainBean.setUserinfoChannelname(channelName);
                userService.updateUserinfo(umUserinfoReDomainBean);
            }
            return htmlJsonReBean;
        }
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该登录者无公司");
    }
}
