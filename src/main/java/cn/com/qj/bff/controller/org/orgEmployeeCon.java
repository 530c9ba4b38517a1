/*
 * Spring MVC controller whose JSON endpoints list, create, update, enable or disable and delete
 * employee records, together with their department-employee and group-employee link rows and the
 * user-center accounts tied to them. Handlers build a filter map from request parameters through
 * the inherited assemMapParam, stamp tenant and channel taken from the request or session, and
 * delegate to the injected org, user, flag-setting and fund-account services. Create paths resolve
 * a default position from flag settings or from the SupDisUtil map named by keyvalue. They find or
 * create the user account before saving the employee, because the employee row stores that
 * account's user and userinfo codes. Batch imports collect rejected rows and keep going.
 */
package cn.com.qj.bff.controller.org;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.org.OrgChannelsend;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartDomain;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempDomain;
import cn.com.qj.bff.domain.org.OrgDepartempReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgGroupDomain;
import cn.com.qj.bff.domain.org.OrgGroupReDomain;
import cn.com.qj.bff.domain.org.OrgGroupempDomain;
import cn.com.qj.bff.domain.org.OrgGroupempReDomain;
import cn.com.qj.bff.domain.org.OrgPositionReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDomain;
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
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/org/employee", name = "员工服务")
public class orgEmployeeCon extends SpringmvcController {
    /**
     * Prefix joined to method names in log keys so entries from this controller can be told apart.
     * It is static and not final, so one value is shared by every instance.
     */
    private static String CODE = "org.employee.con";

    /**
     * Overrides the base controller's context hook with the fixed name employee.
     */
    @Override
    protected String getContext() {
        return "employee";
    }

    /**
     * Service collaborators injected by Spring. Handlers keep all per-request data in local maps,
     * so besides CODE and keyvalue these injected services are the only state the instance holds.
     */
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
        // Filters come straight from request parameters. order and fuzzy are switched on and
        // employeePhoneNot is set to the text true. The shared helper then attaches departments
        // and warehouse bindings unless exportFlag or notDepartFlag says otherwise.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("employeePhoneNot", "true");
        }
        // The param map, including any exportFlag or notDepartFlag the caller sent, decides which
        // enrichment the helper applies.
        return queryEmployeePageByCommon(request, param);
    }

    /**
     * 查询员工服务分页列表-公司端
     */
    @RequestMapping(value = "queryEmployeePageGS.json", name = "查询员工服务分页列表-公司端")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageGS(HttpServletRequest request) {
        // Company-side list that applies the same flags as queryEmployeePage. The session user's
        // pcode is written as companyCode, so a logged-in caller sees only that company's
        // employees whatever companyCode parameter was sent.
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
        // A departCode parameter is turned into an employee-code filter. The department-employee
        // links matching the whole param map are read and their employee codes are joined with
        // commas; for example, links for E1 and E2 give employeeCode E1,E2. When no link matches,
        // the request ends with null rather than an empty page.
        if (null != param.get("departCode")) {
            SupQueryResult<OrgDepartempReDomain> orgDepartempReDomainSupQuery = orgDepartService.queryDepartempPage(param);
            if (null == orgDepartempReDomainSupQuery || ListUtil.isEmpty(orgDepartempReDomainSupQuery.getList())) {
                return null;
            }
            StringBuilder employeeCodeStr = new StringBuilder();
            for (OrgDepartempReDomain orgDepartemp : orgDepartempReDomainSupQuery.getList()) {
                employeeCodeStr.append(orgDepartemp.getEmployeeCode() + ",");
            }
            // The link list is non-empty here, so at least one code plus a comma was appended, and
            // cutting the last character only drops the trailing comma: E1,E2, becomes E1,E2.
            String str = employeeCodeStr.substring(0, employeeCodeStr.length() - 1);
            if (StringUtils.isNotBlank(str)) {
                param.put("employeeCode", str);
            }
        }

        // Same narrowing for groupCode through the group-employee links. It runs after the
        // department step and writes the same employeeCode key, so when both parameters are given,
        // the group-derived list is the one sent to the employee query.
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
        // The narrowed map goes through the shared enrichment, so rows still receive their
        // departments and warehouse bindings.
        return queryEmployeePageByCommon(request, param);
    }

    /**
     * 查询员工服务分页列表
     */
    @RequestMapping(value = "queryEmployeePageByUser.json", name = "查询员工服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageByUser(HttpServletRequest request) throws Exception {
        // Unlike the other list endpoints, this one resolves the caller's company itself and
        // queries the service directly, without department or warehouse enrichment. It signals a
        // missing session or a missing company by throwing rather than by returning null.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = this.getUserSession(request);
        // A session with a non-blank user pcode is required. The session's own companyCode wins;
        // otherwise the first company whose userinfoCode is that pcode is used. For example, a
        // user linked to companies C1 and C2 in that order sees only C1's employees.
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
            // employeePhoneNot is not set here, unlike queryEmployeePage and queryEmployeePageGS.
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
        // Lists employees whose userinfoCode is the session user's pcode in the session tenant;
        // the request filters gathered in param are not part of this query. Each employee then
        // gets its department records and, from its first department link, its warehouse bindings.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        UserSession userSession = getUserSession(request);
        Map<String, Object> map = new HashMap<String, Object>();
        // userSession is read without a null check, so this endpoint expects a logged-in caller.
        map.put("tenantCode", userSession.getTenantCode());
        map.put("userinfoCode", userSession.getUserPcode());
        logger.debug(CODE + ".queryEmployeePageByCompany PARAM IS ", map);
        SupQueryResult<OrgEmployeeReDomain> result1 = orgEmployeeService.queryEmployeePage(map);
        if (result1 != null && !ListUtil.isEmpty(result1.getList())) {
            logger.debug(CODE + ".queryEmployeePageByCompany RESULT1 IS", JsonUtil.buildNormalBinder().toJson(result1));
            // departMap and whUserWhMap are reused for every employee. Each pass overwrites the
            // same keys, so no filter carries over from one employee to the next.
            Map<String, Object> departMap = new HashMap<String, Object>();
            Map<String, Object> whUserWhMap = new HashMap<String, Object>();
            for (OrgEmployeeReDomain o : result1.getList()) {
                departMap.put("employeeCode", o.getEmployeeCode());
                departMap.put("tenantCode", o.getTenantCode());
                SupQueryResult<OrgDepartempReDomain> orgDepartempReDomainSupQueryResult = orgDepartService.queryDepartempPage(departMap);
                // A missing link is only logged. The block below then skips enrichment for that
                // employee, and the loop continues with the next one.
                if (orgDepartempReDomainSupQueryResult == null || ListUtil.isEmpty(orgDepartempReDomainSupQueryResult.getList())) {
                    logger.error(CODE + ".queryEmployeePageByCompany.orgDepartempReDomainSupQueryResult IS null", departMap);
                }
                if (null != orgDepartempReDomainSupQueryResult && ListUtil.isNotEmpty(orgDepartempReDomainSupQueryResult.getList())) {
                    List<OrgDepartempReDomain> departempList = orgDepartempReDomainSupQueryResult.getList();
                    if (null != departempList) {
                        Map<String, Object> departmap = new HashMap<String, Object>();
                        List<OrgDepartReDomain> orgdepartList = new ArrayList<>();
                        OrgDepartReDomain orgDepartReDomain;
                        for (OrgDepartempReDomain orgDepartemp : departempList) {
                            departmap.put("departCode", orgDepartemp.getDepartCode());
                            departmap.put("tenantCode", o.getTenantCode());
                            // Each link is resolved to its department record through a page query
                            // on departCode. A link whose department cannot be found makes the
                            // whole endpoint return null, which discards employees already
                            // enriched.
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
                    // Warehouse bindings are looked up by the first link's department together
                    // with the employee's user code. An empty answer leaves the employee's
                    // warehouse list unset, and any further departments the employee has are not
                    // consulted.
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

    /**
     * Walks the company tree depth-first from companyCode through companyPcode parent links,
     * appending each child code to a comma-joined string. Java passes the string reference by
     * value, so each recursive call receives its own extended copy and nothing flows back to the
     * caller.
     */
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
                    // Meeting a code already in the string logs it, and break stops the remaining
                    // siblings at this level. This keeps a cycle in the parent links from
                    // recursing without end.
                    logger.error(CODE + "orgCompanyReDomain.getCompanyCode()", orgCompanyReDomain.getCompanyCode());
                    break;
                }
                // The local string grows with each sibling before recursing. Example: if C0 has
                // children C1 and C2, the call for C1 receives C0,C1 and the call for C2 receives
                // C0,C1,C2, while codes found under C1 never reach the C2 call.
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
        // Business-side variant of queryEmployeePage. It sets the same order and fuzzy flags
        // without the employeePhoneNot marker, then applies the same shared enrichment.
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
        // Lets the logged-in user remove their own employee record. The phone must be present,
        // equal the session phone, pass the verification-code check and equal the stored
        // employee's phone before deleteEmployee runs. Each failed step returns an error bean, and
        // nothing is deleted.
        if (StringUtils.isBlank(code) || StringUtils.isBlank(employeePhone)) {
            logger.error(CODE + ".loginToActivate", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不全");
        }
        // userSession is dereferenced without a check, so an anonymous call does not reach the
        // code check.
        UserSession userSession = getUserSession(request);
        if (!employeePhone.equals(userSession.getUserPhone())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号错误");

        }
        //验证码检验
        if (StringUtils.isNotBlank(code) && StringUtils.isNotBlank(employeePhone)) {
            // The validity service answers with a map whose Boolean flag tells whether the code is
            // accepted; on failure its message text is passed back to the caller unchanged.
            Map<String, Object> resultCode = userBaseService.checkExecuteRandomValidity("0", employeePhone, code, this.getProappCode(request), getTenantCode(request), false);
            if (!((Boolean) resultCode.get("flag"))) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, resultCode.get("message").toString());
            }
        }
        // The stored phone is compared again, so an employeeId belonging to someone else's record
        // is refused even after a valid code for the caller's own phone.
        OrgEmployeeReDomain orgEmployeeReDomain = orgEmployeeService.getEmployee(employeeId);
        if (null == orgEmployeeReDomain || !employeePhone.equals(orgEmployeeReDomain.getEmployeePhone())) {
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
        // Mini-program list for the company whose userinfoCode is the session user's pcode. Only
        // the first company found is used, and a user without a company gets null.
        UserSession userSession = getUserSession(request);
        String tenantCode = userSession.getTenantCode();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoCode", userSession.getUserPcode());
        SupQueryResult<OrgCompanyReDomain> orgQueryResult = orgCompanyService.queryCompanyPage(map);

        if (null != orgQueryResult && !ListUtil.isEmpty(orgQueryResult.getList())) {
            //此处只判断第一个公司
            String companyCode = orgQueryResult.getList().get(0).getCompanyCode();
            // The shared company helper adds request filters, order and fuzzy, and then queries
            // without any department enrichment.
            return queryCompanyEmployeeByCommon(request, companyCode);
        }
        return null;
    }

    @RequestMapping(value = "accordingRegistrantSaveEmployee.json", name = "往当前登录者这所在的公司添加员工")
    @ResponseBody
    public HtmlJsonReBean accordingRegistrantSaveEmployee(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain) {
        // Adds an employee to the logged-in user's first company. When the phone belongs to a
        // registered user, the employee is linked to that user. After a successful save, that
        // user's quality and role are extended with the employee role and the user is tied to the
        // company and to the session user as parent.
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
            // Without a phone no userinfo is looked up. The employee is then saved without a
            // userinfoCode, and the user-center step below is skipped.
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
            // A user whose quality text already contains emp is refused before anything is saved.
            // This keeps the same registered user from being added as an employee twice through
            // this endpoint.
            if (null != umUserinfoReDomainBean && null != umUserinfoReDomainBean.getUserinfoQuality()
                    && umUserinfoReDomainBean.getUserinfoQuality().contains("emp")) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该用户已经是员工");
            }
            // Company, tenant and channel are stamped before this save, so the submitted form
            // cannot choose another company.
            HtmlJsonReBean htmlJsonReBean = orgEmployeeService.saveEmployee(orgEmployeeDomain);
            if (null != umUserinfoReDomainBean && htmlJsonReBean.isSuccess()) {
                //在用户中心添加员工角色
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

    @RequestMapping(value = "saveEmployee.json", name = "增加员工服务")
    @ResponseBody
    public HtmlJsonReBean saveEmployee(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain) {
        // Creates an employee under the company's default position. When no userCode is sent, a
        // user account is created first and then re-read by phone, so the employee row carries
        // real user codes.
        if (null == orgEmployeeDomain) {
            this.logger.error(CODE + ".saveEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = this.getTenantCode(request);
        // The default position name is the flag setting of type company and scope default for the
        // request tenant. When the tenant has none, the query is repeated under the fixed shared
        // tenant code, and a miss in both stops the request with an error.
        Map<String, Object> ddmap = new HashMap<String, Object>();
        ddmap.put("flagSettingScope", "default");
        ddmap.put("flagSettingType","company");
        ddmap.put("tenantCode",tenantCode);
        List<DdFalgSettingReDomain> ddList  = ddFalgSettingService.queryFalgSettingPage(ddmap).getList();
        if(null == ddList || ddList.size() <= 0) {
            ddmap.put("tenantCode",  "00000000");
            ddList  = ddFalgSettingService.queryFalgSettingPage(ddmap).getList();
        }
        if (null == ddList || ddList.size() <= 0) {
            this.logger.error(CODE + ".saveFacilitator", "OrgPositionReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");

        }
        String positionName = ddList.get(0).getFlagSettingInfo();
        Map<String, Object> positionmap = new HashMap<String, Object>();
        positionmap.put("positionName", positionName);
        positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
        positionmap.put("tenantCode",tenantCode);
        // The name is matched inside the employee's own company, so the company needs a position
        // with that name; the first match supplies both code and name.
        List<OrgPositionReDomain> pList= orgPositionService.queryPositionPage(positionmap).getList();
        if (null == pList || pList.size() <= 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
        }
        OrgPositionReDomain orgPosition= pList.get(0);
        orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
        orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
        orgEmployeeDomain.setEmployeeOrgin("1");
        orgEmployeeDomain.setTenantCode(this.getTenantCode(request));
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, tenantCode);
        orgEmployeeDomain.setChannelCode(channelCode);
        orgEmployeeDomain.setChannelName(channelName);
        // The result of saveUmuser is not inspected here. Success is judged by the follow-up
        // lookup, which finds the account by phone in the tenant and returns an error when none
        // exists. The account's phone doubles as login name and real name.
        if(null == orgEmployeeDomain.getUserCode()) {
            this.saveUmuser(orgEmployeeDomain.getEmployeePhone(), orgEmployeeDomain.getEmployeePhone(), orgEmployeeDomain.getUserPwsswd(), 1, tenantCode, null, orgPosition.getRoleCode(), orgEmployeeDomain.getCompanyCode(), orgEmployeeDomain.getCompanyShortname(),channelCode, channelName);
            Map<String, Object> map = new HashMap<>();
            map.put("userPhone", orgEmployeeDomain.getEmployeePhone());
            map.put("tenantCode", tenantCode);
            List<UmUserReDomainBean> umUserReDomainBeans = userService.queryUserList(map);
            if (ListUtil.isEmpty(umUserReDomainBeans)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
            }
            // When several accounts share the phone, the first one returned is used; its pcode is
            // stored as the employee's userinfoCode.
            orgEmployeeDomain.setUserCode(umUserReDomainBeans.get(0).getUserCode());
            orgEmployeeDomain.setUserinfoCode(umUserReDomainBeans.get(0).getUserPcode());
        }
        // A supplied userCode skips account creation entirely, and the employee is saved with
        // whatever userinfoCode the form carried.
        return orgEmployeeService.saveEmployee(orgEmployeeDomain);
    }

    /**
     * Name of the SupDisUtil map that holds flag settings. Entries are keyed as a tenant code
     * followed by a suffix such as -company-positionOne, and lookups fall back to the fixed shared
     * tenant prefix when the tenant's entry is blank.
     */
    String keyvalue="DdFalgSetting-key";

    /**
     * 增加员工绑定部门
     */
    @RequestMapping(value = "saveEmployeePlus.json", name = "增加员工服务")
    @ResponseBody
    public HtmlJsonReBean saveEmployeePlus(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain,
                                           String departCode) {
        // Creates an employee and, when departCode is given, links it to that department with a
        // default department position chosen by the department's origin. The employee is saved
        // through saveEmployeeTo, whose channel-send list supplies the employee code for the link.
        if (null == orgEmployeeDomain) {
            this.logger.error(CODE + ".orgEmployeeDomain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }

        String tenantCode = this.getTenantCode(request);
        //查询公司信息
        OrgCompanyReDomain companyByCode = orgCompanyService.getCompanyByCode(tenantCode, orgEmployeeDomain.getCompanyCode());
        if (null == companyByCode) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司不存在");
        }
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, tenantCode);
        orgEmployeeDomain.setChannelCode(channelCode);
        orgEmployeeDomain.setChannelName(channelName);
        orgEmployeeDomain.setCompanyShortname(companyByCode.getCompanyShortname());
        orgEmployeeDomain.setEmployeeOrgin("1");
        orgEmployeeDomain.setAppmanageIcode(orgEmployeeDomain.getUserPwsswd());
        orgEmployeeDomain.setTenantCode(tenantCode);
        String positionName;

        // The default company position lookup adds channelCode to the filter and falls back to the
        // shared tenant code. Unlike saveEmployee, a missing setting or position is only logged,
        // and the employee is saved without a position.
        Map<String, Object> ddmap = new HashMap<String, Object>();
        ddmap.put("flagSettingScope", "default");
        ddmap.put("channelCode",channelCode);
        ddmap.put("flagSettingType", "company");
        ddmap.put("tenantCode", tenantCode);
        SupQueryResult<DdFalgSettingReDomain> supperddList = ddFalgSettingService.queryFalgSettingPage(ddmap);
        List<DdFalgSettingReDomain> ddList=null;
        if (null != supperddList &&!ListUtil.isEmpty(supperddList.getList())) {
            ddList = supperddList.getList();
        } else {
            //查询是否有公共的存在
            ddmap.put("tenantCode", "00000000");
            supperddList = ddFalgSettingService.queryFalgSettingPage(ddmap);
            if (null != supperddList && ListUtil.isNotEmpty(supperddList.getList())) {
                ddList = supperddList.getList();
            }
        }
        if (null != ddList && ddList.size() > 0) {
            positionName = ddList.get(0).getFlagSettingInfo();
            Map<String, Object> positionmap = new HashMap<String, Object>();
            positionmap.put("positionName", positionName);
            positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
            positionmap.put("tenantCode", tenantCode);
            List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(positionmap).getList();
            if (null != pList && pList.size() > 0) {
                OrgPositionReDomain orgPosition = pList.get(0);
                orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
                orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
            } else {
                this.logger.error(CODE + ".saveEmployeePlus.pList", positionmap.toString());
            }

        } else {
            this.logger.error(CODE + ".saveEmployeePlus.ddList", ddmap.toString());
        }
        // A phone may appear once per company: any existing employee with this phone in the same
        // company and tenant stops the request.
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
        userMap.put("tenantCode", tenantCode);
        userMap.put("companyCode",companyByCode.getCompanyCode());
      SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(userMap);
      if(ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())){
          return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司员工手机号重复");
      }

        // employeeDp is 0 for an employee saved without a department and is switched to 1 below,
        // once a department link is going to be written.
        orgEmployeeDomain.setEmployeeDp("0");
        //查询是否在平台存在
        UmUserReDomainBean umUserReDomainBean=  userService.getUserByUserPhone(orgEmployeeDomain.getEmployeePhone(),tenantCode);
        if(null != umUserReDomainBean){
             orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
             orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserinfoCode());
        }
        // Without departCode the employee is saved and a fixed success message is returned. The
        // saveEmployeeTo result is not examined on this branch.
        if(StringUtils.isBlank(departCode)){
            orgEmployeeService.saveEmployeeTo(orgEmployeeDomain);
            return new HtmlJsonReBean("新增成功");
        }
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("departCode", departCode);
        objectMap.put("tenantCode", tenantCode);
        SupQueryResult<OrgDepartReDomain> orgDepartReDomainSup = orgDepartService.queryDepartPage(objectMap);
        if (null == orgDepartReDomainSup || ListUtil.isEmpty(orgDepartReDomainSup.getList()) ) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "部门不存在");
        }
        // Department positions of the company are those with positionType 1. The one used is
        // picked by a fixed role code that depends on whether the department's origin is 0. A
        // missing match returns an error before the employee is saved.
        Map<String, Object> positionmap = new HashMap<String, Object>();
        positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
        positionmap.put("tenantCode", tenantCode);
        positionmap.put("positionType", "1");
        SupQueryResult<OrgPositionReDomain> orgPositionReDomainSupQueryResult  = orgPositionService.queryPositionPage(positionmap);
        if (null == orgPositionReDomainSupQueryResult ||ListUtil.isEmpty(orgPositionReDomainSupQueryResult.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "岗位不存在");
        }
      OrgDepartReDomain orgDepartReDomain = orgDepartReDomainSup.getList().get(0);
        String departPositionCode="";
        String departPositionName = "";
        if("0".equals(orgDepartReDomain.getDepartOrgin())) {
            List<OrgPositionReDomain>  collect = orgPositionReDomainSupQueryResult.getList().stream().filter(u -> "10011".equals(u.getRoleCode())).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(collect)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "默认岗位不存在");
        }   OrgPositionReDomain orgPositionReDomain = collect.get(0);
            departPositionCode=orgPositionReDomain.getPositionCode();
            departPositionName=orgPositionReDomain.getPositionName();
        } else {
            List<OrgPositionReDomain>  collect = orgPositionReDomainSupQueryResult.getList().stream().filter(u -> "10012".equals(u.getRoleCode())).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(collect)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "默认岗位不存在");
            }   OrgPositionReDomain orgPositionReDomain = collect.get(0);
            departPositionCode=orgPositionReDomain.getPositionCode();
            departPositionName=orgPositionReDomain.getPositionName();

        }
        orgEmployeeDomain.setEmployeeDp("1");
            // A null or empty channel-send list is treated as a failed save. Otherwise the first
            // entry's opcode is taken as the new employee's code for the link row.
            List<OrgChannelsend> orgChannelsendList = orgEmployeeService.saveEmployeeTo(orgEmployeeDomain);
         if(null == orgChannelsendList ||ListUtil.isEmpty(orgChannelsendList)){
             this.logger.error(CODE+".saveEmployeePlus.orgChannelsendList", JsonUtil.buildNormalBinder().toJson(orgChannelsendList));
             return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"保存员工失败");

         }
            this.logger.error(CODE+".saveEmployeePlus.orgChannelsendList", JsonUtil.buildNormalBinder().toJson(orgChannelsendList));
            OrgDepartempDomain orgDepartempDoma = new OrgDepartempDomain();
            orgDepartempDoma.setTenantCode(tenantCode);
            orgDepartempDoma.setChannelCode(channelCode);
            orgDepartempDoma.setChannelName(channelName);
            orgDepartempDoma.setPositionCode(departPositionCode);
            orgDepartempDoma.setPositionName(departPositionName);
            orgDepartempDoma.setEmployeeCode(orgChannelsendList.get(0).getChannelsendOpcode());
            orgDepartempDoma.setEmployeeName(orgEmployeeDomain.getEmployeeName());
            orgDepartempDoma.setCompanyCode(orgEmployeeDomain.getCompanyCode());
            orgDepartempDoma.setCompanyName(orgEmployeeDomain.getCompanyShortname());
            orgDepartempDoma.setDepartCode(departCode);
            orgDepartempDoma.setDepartName(orgEmployeeDomain.getDepartName());
            orgDepartempDoma.setUserinfoCode(orgEmployeeDomain.getUserinfoCode());
            List<OrgDepartempDomain> orgDepartempDomainList = new ArrayList<>();
            orgDepartempDomainList.add(orgDepartempDoma);
            HtmlJsonReBean htmlJson =null;
            // The link is saved with saveDepartempBatch when the employee has no user code and
            // with saveDepartempToBatch when an existing account was found. That result is
            // returned as the whole answer, even though the employee row is already saved.
            if(StringUtils.isBlank(orgEmployeeDomain.getUserCode()) ) {
                htmlJson=
                orgDepartService.saveDepartempBatch(orgDepartempDomainList);
            }else{
                htmlJson=  orgDepartService.saveDepartempToBatch(orgDepartempDomainList);
            }
            return  htmlJson;

    }

    /**
     * 增加公司员工
     */
    @RequestMapping(value = "saveCompanyEmployeePlus.json", name = "增加公司员工服务")
    @ResponseBody
    public HtmlJsonReBean saveCompanyEmployeePlus(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain,
                                           String departCode) {
        // Company-side create that requires the caller's positionCode. The position must exist and
        // have a role code, which becomes the employee role. It then runs the same
        // default-position, duplicate-phone and existing-user steps as saveEmployeePlus and saves
        // with saveEmployee, without any department link.
        if (null == orgEmployeeDomain) {
            this.logger.error(CODE + ".orgEmployeeDomain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }

        String tenantCode = this.getTenantCode(request);
        //查询公司信息
        OrgCompanyReDomain companyByCode = orgCompanyService.getCompanyByCode(tenantCode, orgEmployeeDomain.getCompanyCode());
        if (null == companyByCode) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司不存在");
        }
        if(StringUtils.isBlank(orgEmployeeDomain.getPositionCode())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "职位为空");
        }
        // The position is looked up by code within the tenant only, so it may belong to any
        // company of that tenant.
        OrgPositionReDomain orgPositionReDo=orgPositionService.getPositionByCode(tenantCode,orgEmployeeDomain.getPositionCode());
        if(orgPositionReDo==null||StringUtils.isBlank(orgPositionReDo.getRoleCode())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "职位信息错误");
        }
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, tenantCode);

        orgEmployeeDomain.setEmployeeRole(orgPositionReDo.getRoleCode());
        orgEmployeeDomain.setChannelCode(channelCode);
        orgEmployeeDomain.setChannelName(channelName);
        orgEmployeeDomain.setCompanyShortname(companyByCode.getCompanyShortname());
        orgEmployeeDomain.setEmployeeOrgin("1");
        orgEmployeeDomain.setAppmanageIcode(orgEmployeeDomain.getUserPwsswd());
        orgEmployeeDomain.setTenantCode(tenantCode);
        String positionName;

        Map<String, Object> ddmap = new HashMap<String, Object>();
        ddmap.put("flagSettingScope", "default");
        ddmap.put("channelCode",channelCode);
        ddmap.put("flagSettingType", "company");
        ddmap.put("tenantCode", tenantCode);
        SupQueryResult<DdFalgSettingReDomain> supperddList = ddFalgSettingService.queryFalgSettingPage(ddmap);
        List<DdFalgSettingReDomain> ddList=null;
        if (null != supperddList &&!ListUtil.isEmpty(supperddList.getList())) {
            ddList = supperddList.getList();
        } else {
            //查询是否有公共的存在
            ddmap.put("tenantCode", "00000000");
            supperddList = ddFalgSettingService.queryFalgSettingPage(ddmap);
            if (null != supperddList && ListUtil.isNotEmpty(supperddList.getList())) {
                ddList = supperddList.getList();
            }
        }
        // When a default position setting and a matching position exist, they replace the
        // positionCode and name taken from the request, while employeeRole keeps the role of the
        // requested position.
        if (null != ddList && ddList.size() > 0) {
            positionName = ddList.get(0).getFlagSettingInfo();
            Map<String, Object> positionmap = new HashMap<String, Object>();
            positionmap.put("positionName", positionName);
            positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
            positionmap.put("tenantCode", tenantCode);
            List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(positionmap).getList();
            if (null != pList && pList.size() > 0) {
                OrgPositionReDomain orgPosition = pList.get(0);
                orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
                orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
            } else {
                this.logger.error(CODE + ".saveEmployeePlus.pList", positionmap.toString());
            }

        } else {
            this.logger.error(CODE + ".saveEmployeePlus.ddList", ddmap.toString());
        }
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
        userMap.put("tenantCode", tenantCode);
        userMap.put("companyCode",companyByCode.getCompanyCode());
        SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(userMap);
        if(ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司员工手机号重复");
        }

        orgEmployeeDomain.setEmployeeDp("0");
        //查询是否在平台存在
        UmUserReDomainBean umUserReDomainBean=  userService.getUserByUserPhone(orgEmployeeDomain.getEmployeePhone(),tenantCode);
        if(null != umUserReDomainBean){
            orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
            orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserinfoCode());
        }
        // No account is created here: the employee carries user codes only when an account with
        // the phone already existed.
        return orgEmployeeService.saveEmployee(orgEmployeeDomain);
    }

    @RequestMapping(value = "/saveEmployeePlusGS.json", name = "增加员工服务-公司端")
    @ResponseBody
    public HtmlJsonReBean saveEmployeePlusGS(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain) {
        // Company-side create driven by request parameters. companyPositionCode triggers the user
        // and employee save; departCode with departPositionCode adds a department link; groupCode
        // with the position parameter named orgGroupempDomain adds a group link. Steps run in that
        // order, and the first failure is returned while earlier saves remain.
        if (null == orgEmployeeDomain) {
            this.logger.error(CODE + ".saveEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> param = this.assemMapParam(request);
        String tenantCode = getTenantCode(request);
        //判断用户信息数据权限
        UserSession userSession = this.getUserSession(request);

        // Company code and short name come from the session, so the employee is placed in the
        // caller's company regardless of the submitted form; userSession is expected to be
        // present.
        orgEmployeeDomain.setCompanyCode(userSession.getUserPcode());
        orgEmployeeDomain.setCompanyShortname(userSession.getMerberCompname());
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, tenantCode);
        orgEmployeeDomain.setChannelCode(channelCode);
        orgEmployeeDomain.setChannelName(channelName);
        // Company positions are looked up with positionType 0 and positionShortcode equal to the
        // company code. No match stops the request before any user or employee is written.
        if (StringUtils.isNotBlank((String) param.get("companyPositionCode"))) {
            Map<String, Object> positionmap = new HashMap<>();
            positionmap.put("positionCode", param.get("companyPositionCode"));
            positionmap.put("positionType", "0");
            positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
            positionmap.put("positionShortcode", orgEmployeeDomain.getCompanyCode());
            positionmap.put("tenantCode", tenantCode);
            List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(positionmap).getList();
            if (null == pList || pList.size() <= 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司职位不存在");
            }
            OrgPositionReDomain orgPosition = pList.get(0);
            orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
            orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
            orgEmployeeDomain.setTenantCode(getTenantCode(request));
            // 员工是否存在    ，不存在  到 用户表引用添加一个用户
            String userCode = orgEmployeeDomain.getUserCode();
            UmUserReDomainBean umUserReDomainBean = null;
            // No userCode: a user is created with the employee name as real name, and the save
            // result's dataObj is used as userPcode to find the new account by phone. If that
            // lookup returns nothing, the plain default bean is returned and no employee is saved.
            if (StringUtils.isBlank(userCode)) {
                HtmlJsonReBean htmlJsonReBean = this.saveUmuser(orgEmployeeDomain.getEmployeeName(), orgEmployeeDomain.getEmployeePhone(), orgEmployeeDomain.getUserPwsswd(), 1, orgEmployeeDomain.getTenantCode(), null, orgPosition.getRoleCode(), orgEmployeeDomain.getCompanyCode(), orgEmployeeDomain.getCompanyShortname(), channelCode, channelName);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    return htmlJsonReBean;
                }
                Map<String, Object> map = new HashMap();
                map.put("userPhone", orgEmployeeDomain.getEmployeePhone());
                map.put("tenantCode", orgEmployeeDomain.getTenantCode());
                map.put("userPcode", String.valueOf(htmlJsonReBean.getDataObj()));
                List<UmUserReDomainBean> umUserReDomainBeans = userService.queryUserList(map);
                if (umUserReDomainBeans.size() == 0) {
                    return new HtmlJsonReBean();
                }
                umUserReDomainBean = umUserReDomainBeans.get(0);
                userCode = umUserReDomainBean.getUserCode();
                orgEmployeeDomain.setUserCode(userCode);
                orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
            } else {
                umUserReDomainBean = userService.getUserByUserCode(userCode, orgEmployeeDomain.getTenantCode());
                if (null == umUserReDomainBean) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息异常");
                }
                UmUserDomainBean umUserDomainBean = umUserReDomainBean;
                umUserDomainBean.setRoleCode(orgPosition.getRoleCode());
                umUserDomainBean.setTenantCode(tenantCode);
                HtmlJsonReBean htmlJsonReBean = userService.updateUser(umUserDomainBean);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    return htmlJsonReBean;
                }
            }
            orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
            orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
            HtmlJsonReBean employee = this.orgEmployeeService.saveEmployee(orgEmployeeDomain);
            if (null == employee || !employee.isSuccess()) {
                return employee;
            }
            // The save result's dataObj is the new employee code. It is kept on the domain so the
            // department and group links below can reference it. When companyPositionCode is
            // absent, no employee is saved and the links get whatever employeeCode the form
            // carried.
            orgEmployeeDomain.setEmployeeCode((String) employee.getDataObj());

        }
        // The department is looked up by code first, so an unknown departCode fails even when no
        // departPositionCode is sent. Without that position code, nothing is linked.
        if (StringUtils.isNotBlank((String) param.get("departCode"))) {
            OrgDepartempDomain orgDepartempDomain = new OrgDepartempDomain();
            OrgDepartReDomain departCode = orgDepartService.getDepartByCode(tenantCode, (String) param.get("departCode"));
            if (null == departCode) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "部门不存在");
            }
            orgDepartempDomain.setDepartCode(departCode.getDepartCode());
            orgDepartempDomain.setDepartName(departCode.getDepartName());
            orgDepartempDomain.setChannelCode(channelCode);
            orgDepartempDomain.setChannelName(channelName);
            if (StringUtils.isNotBlank((String) param.get("departPositionCode"))) {
                Map<String, Object> positionmap = new HashMap<>();
                positionmap.put("positionCode", param.get("departPositionCode"));
                // Department positions use positionType 1, scoped by the department code as
                // shortcode within the company.
                positionmap.put("positionType", "1");
                positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
                positionmap.put("positionShortcode", (String) param.get("departCode"));
                positionmap.put("tenantCode", tenantCode);
                List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(positionmap).getList();
                if (null == pList || pList.size() <= 0) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "部门职位不存在");
                }
                OrgPositionReDomain orgPosition = pList.get(0);
                orgDepartempDomain.setPositionName(orgPosition.getPositionName());
                orgDepartempDomain.setPositionCode(orgPosition.getPositionCode());
                orgDepartempDomain.setCompanyCode(orgEmployeeDomain.getCompanyCode());
                orgDepartempDomain.setUserinfoCode(orgEmployeeDomain.getUserinfoCode());
                orgDepartempDomain.setEmployeeName(orgEmployeeDomain.getEmployeeName());
                orgDepartempDomain.setEmployeeCode(orgEmployeeDomain.getEmployeeCode());
                orgDepartempDomain.setTenantCode(tenantCode);
                // The link row carries the employee's company, userinfo code, name and code
                // together with the chosen department position.
                HtmlJsonReBean htmlJsonReBean = orgDepartService.saveDepartemp(orgDepartempDomain);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    return htmlJsonReBean;
                }

            }
        }
        // Group linking mirrors the department step with positionType 2. The group must exist, and
        // the link is written only when the position parameter is present.
        if (StringUtils.isNotBlank((String) param.get("groupCode"))) {
            OrgGroupempDomain orgGroupempDomain = new OrgGroupempDomain();
            OrgGroupReDomain groupByCode = orgGroupService.getGroupByCode(tenantCode, (String) param.get("groupCode"));
            if (null == groupByCode) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "群组不存在");
            }
            orgGroupempDomain.setGroupCode(groupByCode.getGroupCode());
            orgGroupempDomain.setGroupName(groupByCode.getGroupName());
            orgGroupempDomain.setChannelCode(channelCode);
            orgGroupempDomain.setChannelName(channelName);
            if (StringUtils.isNotBlank((String) param.get("orgGroupempDomain"))) {
                Map<String, Object> positionmap = new HashMap<>();
                positionmap.put("positionCode", param.get("orgGroupempDomain"));
                positionmap.put("positionType", "2");
                positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
                positionmap.put("positionShortcode", (String) param.get("groupByCode"));
                positionmap.put("tenantCode", tenantCode);
                List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(positionmap).getList();
                if (null == pList || pList.size() <= 0) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "群组职位不存在");
                }
                OrgPositionReDomain orgPosition = pList.get(0);
                orgGroupempDomain.setPositionName(orgPosition.getPositionName());
                orgGroupempDomain.setPositionCode(orgPosition.getPositionCode());
                orgGroupempDomain.setCompanyCode(orgEmployeeDomain.getCompanyCode());
                orgGroupempDomain.setUserinfoCode(orgEmployeeDomain.getUserinfoCode());
                orgGroupempDomain.setEmployeeName(orgEmployeeDomain.getEmployeeName());
                orgGroupempDomain.setEmployeeCode(orgEmployeeDomain.getEmployeeCode());
                orgGroupempDomain.setTenantCode(tenantCode);
                HtmlJsonReBean htmlJsonReBean = orgGroupService.saveGroupemp(orgGroupempDomain);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    return htmlJsonReBean;
                }

            }
        }


        // Reaching the end means every requested step succeeded; the answer is a plain default
        // bean without the employee code.
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "/saveEmployeePlusB.json", name = "增加员工服务")
    @ResponseBody
    public HtmlJsonReBean saveEmployeePlusB(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain) {
        // Business-side single create. The position name comes from the SupDisUtil map under the
        // tenant's -company-positionOne key, with the shared fallback. The submitted companyCode
        // must equal the first company linked to the logged-in user.
        if (null == orgEmployeeDomain) {
            this.logger.error(CODE + ".saveEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // A blank tenant entry falls back to the shared key; if both are blank the position query
        // below runs with a blank name and usually ends in the add-failed answer.
        String positionName = SupDisUtil.getMap(keyvalue, tenantCode + "-company-positionOne");
        if (StringUtils.isBlank(positionName)) {
            positionName = SupDisUtil.getMap(keyvalue, "00000000-company-positionOne");
        }
        //判断用户信息数据权限
        UserSession userSession = getUserSession(request);
        String tenantCode1 = userSession.getTenantCode();

        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("tenantCode", tenantCode1);
        map1.put("userinfoCode", userSession.getUserPcode());
        SupQueryResult<OrgCompanyReDomain> orgQueryResult = this.orgCompanyService.queryCompanyPage(map1);
        if (null == orgQueryResult || ListUtil.isEmpty(orgQueryResult.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该登录者无公司");
        }
        OrgCompanyReDomain orgCompanyReDomain = orgQueryResult.getList().get(0);
        String companyCode = orgCompanyReDomain.getCompanyCode();

        Map<String, Object> positionmap = new HashMap<>();
        positionmap.put("positionName", positionName);
        // A null or different companyCode is refused, which stops a caller from adding employees
        // to a company not linked to their account.
        if (null == orgEmployeeDomain.getCompanyCode() || !orgEmployeeDomain.getCompanyCode().equals(companyCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息异常");
        }
        positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
        positionmap.put("tenantCode", tenantCode);
        List<OrgPositionReDomain> pList = this.orgPositionService.queryPositionPage(positionmap).getList();
        if (null == pList || pList.size() <= 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
        }
        OrgPositionReDomain orgPosition = pList.get(0);
        orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
        orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
        orgEmployeeDomain.setTenantCode(getTenantCode(request));
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, tenantCode);
        orgEmployeeDomain.setChannelCode(channelCode);
        orgEmployeeDomain.setChannelName(channelName);
        // 员工是否存在    ，不存在  到 用户表引用添加一个用户
        String userCode = orgEmployeeDomain.getUserCode();
        UmUserReDomainBean umUserReDomainBean = null;
        // Account handling matches saveEmployeePlusGS, except that the new account's real name is
        // the phone number, because the phone is passed as the name argument.
        if (StringUtils.isBlank(userCode)) {
            HtmlJsonReBean htmlJsonReBean = this.saveUmuser(orgEmployeeDomain.getEmployeePhone(), orgEmployeeDomain.getEmployeePhone(), orgEmployeeDomain.getUserPwsswd(), 1, orgEmployeeDomain.getTenantCode(), null, orgPosition.getRoleCode(), orgEmployeeDomain.getCompanyCode(), orgEmployeeDomain.getCompanyShortname(), channelCode, channelName);
            if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
            Map<String, Object> map = new HashMap();
            map.put("userPhone", orgEmployeeDomain.getEmployeePhone());
            map.put("tenantCode", orgEmployeeDomain.getTenantCode());
            map.put("userPcode", String.valueOf(htmlJsonReBean.getDataObj()));
            List<UmUserReDomainBean> umUserReDomainBeans = this.userService.queryUserList(map);
            if (umUserReDomainBeans.size() == 0) {
                return new HtmlJsonReBean();
            }
            umUserReDomainBean = umUserReDomainBeans.get(0);
            userCode = umUserReDomainBean.getUserCode();
            orgEmployeeDomain.setUserCode(userCode);
            orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
        } else {
            umUserReDomainBean = this.userService.getUserByUserCode(userCode, orgEmployeeDomain.getTenantCode());
            if (null == umUserReDomainBean) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息异常");
            }
            UmUserDomainBean umUserDomainBean = umUserReDomainBean;
            umUserDomainBean.setRoleCode(orgPosition.getRoleCode());
            umUserDomainBean.setTenantCode(tenantCode);
            HtmlJsonReBean htmlJsonReBean = this.userService.updateUser(umUserDomainBean);
            if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
        }
        orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
        orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
        HtmlJsonReBean employee = this.orgEmployeeService.saveEmployee(orgEmployeeDomain);
        // A successful save is reported as a fresh default bean, without the employee code the
        // service put in dataObj. A failure passes the service's bean through unchanged.
        if (null != employee && employee.isSuccess()) {
            return new HtmlJsonReBean();
        }
        return employee;
    }

    /**
     * 员工批量增加
     *
     * @param request
     * @param orgEmployeeDomainStr 员工列表JSON
     * @return 未能保存的员工列表
     */
    @RequestMapping(value = "saveEmployeePlusBatch.json", name = "批量增加员工服务")
    @ResponseBody
    public HtmlJsonReBean saveEmployeePlusBatch(HttpServletRequest request, String orgEmployeeDomainStr) {
        // Bulk create from a JSON array. Each row is checked and saved on its own: a row failing
        // any step is appended to a rejection list and the loop moves on, so earlier rows stay
        // saved. The answer wraps the rejected rows, and an empty list means every row went
        // through.
        if (StringUtils.isBlank(orgEmployeeDomainStr)) {
            logger.error(CODE + ".saveEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A blank string or an array that parses to no rows returns an error before any row is
        // processed.
        List<OrgEmployeeDomain> orgEmployeeDomainList = JsonUtil.buildNormalBinder().getJsonToList(orgEmployeeDomainStr, OrgEmployeeDomain.class);
        if (ListUtil.isEmpty(orgEmployeeDomainList)) {
            logger.error(CODE + ".saveEmployee", "param is nullStr" + orgEmployeeDomainStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> mapStr = new HashMap<>();
        // mapEmp and mapStr are reused across rows. Each pass overwrites employeePhone and
        // companyName, so they carry no data from the previous row.
        Map<String, Object> mapEmp = new HashMap<>();
        String tenantCode = this.getTenantCode(request);
        mapEmp.put("tenantCode", tenantCode);
        List<OrgEmployeeDomain> orgEmployeeDomainListStr = new ArrayList<>();
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, tenantCode);
        for (OrgEmployeeDomain orgEmployeeDomain : orgEmployeeDomainList) {
            orgEmployeeDomain.setChannelCode(channelCode);
            orgEmployeeDomain.setChannelName(channelName);
            //判断员工手机号在系统中是否存在
            mapEmp.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
            SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(mapEmp);
            if (ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatchGS===========9", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }

            //职能岗位名称取配置
            String positionName = SupDisUtil.getMap(keyvalue, tenantCode + "-company-positionTwo");
            if (StringUtils.isBlank(positionName)) {
                positionName = SupDisUtil.getMap(keyvalue, "00000000-company-positionTwo");
            }
            //根据公司简称获取公司信息
            mapStr.put("tenantCode", tenantCode);
            mapStr.put("companyName", orgEmployeeDomain.getCompanyShortname());
            SupQueryResult<OrgCompanyReDomain> orgCompanyReDomainSupQueryResult = orgCompanyService.queryCompanyPage(mapStr);
            if (ListUtil.isEmpty(orgCompanyReDomainSupQueryResult.getList())) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatch=============2", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }
            OrgCompanyReDomain orgCompanyReDomain = orgCompanyReDomainSupQueryResult.getList().get(0);
            orgEmployeeDomain.setCompanyCode(orgCompanyReDomain.getCompanyCode());
            //根据公司code查询岗位
            Map<String, Object> positionmap = new HashMap<>();
            positionmap.put("positionName", positionName);
            positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
            positionmap.put("tenantCode", tenantCode);
            List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(positionmap).getList();
            if (ListUtil.isEmpty(pList)) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatch==============3", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }
            // The position name is matched within the row's resolved company, so the same name can
            // map to different codes for different companies.
            OrgPositionReDomain orgPosition = pList.get(0);
            orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
            orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
            orgEmployeeDomain.setTenantCode(tenantCode);

            // A tenant default password in the settings map replaces any password in the row. Only
            // when there is neither is the built-in default used.
            String userPassword = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-default-password");
            if (StringUtils.isNotBlank(userPassword)) {
                orgEmployeeDomain.setUserPwsswd(userPassword);

            }
            String password = orgEmployeeDomain.getUserPwsswd();
            if (StringUtils.isBlank(password)) {
                password = "Yx123456";
            }
            //根据手机号查询用户，是不是平台已存在
            UmUserReDomainBean userByUserPhone = userService.getUserByUserPhone(orgEmployeeDomain.getEmployeePhone(), orgEmployeeDomain.getTenantCode());
            UmUserReDomainBean umUserReDomainBean = null;
            HtmlJsonReBean htmlJsonReBean;
            // No account with this phone: a user is created and re-read through the pcode in the
            // save result. An existing account is kept and moved to this company instead of being
            // duplicated.
            if (null == userByUserPhone) {

                htmlJsonReBean = this.saveUmuser(orgEmployeeDomain.getEmployeeName(), orgEmployeeDomain.getEmployeePhone(), password, 1, orgEmployeeDomain.getTenantCode(), null, orgPosition.getRoleCode(), orgEmployeeDomain.getCompanyCode(), orgEmployeeDomain.getCompanyShortname(), channelCode, channelName);

                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    orgEmployeeDomainListStr.add(orgEmployeeDomain);
                    continue;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("userPhone", orgEmployeeDomain.getEmployeePhone());
                map.put("tenantCode", orgEmployeeDomain.getTenantCode());
                map.put("userPcode", String.valueOf(htmlJsonReBean.getDataObj()));

                List<UmUserReDomainBean> umUserReDomainBeans = userService.queryUserList(map);

                if (ListUtil.isEmpty(umUserReDomainBeans)) {
                    orgEmployeeDomainListStr.add(orgEmployeeDomain);
                    logger.error(CODE + ".saveEmployeePlusBatch=================4>", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                    continue;
                }
                umUserReDomainBean = umUserReDomainBeans.get(0);
                orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
                orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
            } else {

                // The existing account must have a userinfo record. Its role, tenant and parent
                // company are updated. Then the service-person data state and userinfo state are
                // set with the values 0 and -1, the reverse of the pair deleteEmployee uses, with
                // the new company's code and name as parent.
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(userByUserPhone.getUserPcode(), orgEmployeeDomain.getTenantCode());
                if (null != userinfoByCode) {
                    userByUserPhone.setRoleCode(orgPosition.getRoleCode());
                    userByUserPhone.setTenantCode(tenantCode);
                    userByUserPhone.setUserinfoParentCode(orgCompanyReDomain.getCompanyCode());
                    htmlJsonReBean = userService.updateUser(userByUserPhone);
                    if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                        orgEmployeeDomainListStr.add(orgEmployeeDomain);
                        logger.error(CODE + ".saveEmployeePlusBatch==============6", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                        continue;
                    }
                    //更新服务人员数据状态和用户资料状态
                    if (StringUtils.isNotBlank(String.valueOf(userinfoByCode.getUserinfoId())) && StringUtils.isNotBlank(userByUserPhone.getUserPcode()) && StringUtils.isNotBlank(userByUserPhone.getTenantCode())) {
                        Map<String, Object> companyMap = new HashMap<String, Object>(2);
                        companyMap.put("userinfoParentCode", orgCompanyReDomain.getCompanyCode());
                        companyMap.put("userinfoParentName", orgCompanyReDomain.getCompanyName());

                        userService.updateWaiterDataState(userByUserPhone.getUserPcode(), userByUserPhone.getTenantCode(), "0");
                        userService.updateUserinfoState(userinfoByCode.getUserinfoId(), 0, -1, companyMap);
                    }

                    // The existing account's codes are copied onto the row so the employee row
                    // points at that account.
                    orgEmployeeDomain.setUserCode(userByUserPhone.getUserCode());
                    orgEmployeeDomain.setUserinfoCode(userByUserPhone.getUserPcode());

                } else {
                    orgEmployeeDomainListStr.add(orgEmployeeDomain);
                    logger.error(CODE + ".saveEmployeePlusBatch===============5", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                    continue;
                }
            }

            // The employee is saved last, so a failing save leaves any account created or moved
            // for this row in place while the row is reported as rejected.
            HtmlJsonReBean employee = orgEmployeeService.saveEmployee(orgEmployeeDomain);
            if (null == employee || !employee.isSuccess()) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatch==============7", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }

        }

        // The bean built from the list carries the rejected rows. For example, three rows where
        // the second phone is already an employee return a list holding just that second row.
        return new HtmlJsonReBean(orgEmployeeDomainListStr);
    }


    /**
     * 员工批量增加（公司端）
     *
     * @param request
     * @param orgEmployeeDomainStr 员工列表JSON
     * @return 未能保存的员工列表
     */
    @RequestMapping(value = "saveEmployeePlusBatchGS.json", name = "批量增加员工服务-公司端")
    @ResponseBody
    public HtmlJsonReBean saveEmployeePlusBatchGS(HttpServletRequest request, String orgEmployeeDomainStr) {
        // Company-side bulk create with the same per-row reject-and-continue flow as
        // saveEmployeePlusBatch. Each row's company short name must also equal the session's
        // member company name.
        if (StringUtils.isBlank(orgEmployeeDomainStr)) {
            logger.error(CODE + ".saveEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OrgEmployeeDomain> orgEmployeeDomainList = JsonUtil.buildNormalBinder().getJsonToList(orgEmployeeDomainStr, OrgEmployeeDomain.class);
        if (ListUtil.isEmpty(orgEmployeeDomainList)) {
            logger.error(CODE + ".saveEmployee", "param is nullStr" + orgEmployeeDomainStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> mapStr = new HashMap<>();
        Map<String, Object> mapEmp = new HashMap<>();
        String tenantCode = this.getTenantCode(request);
        mapEmp.put("tenantCode", tenantCode);
        List<OrgEmployeeDomain> orgEmployeeDomainListStr = new ArrayList<>();
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, tenantCode);
        for (OrgEmployeeDomain orgEmployeeDomain : orgEmployeeDomainList) {
            orgEmployeeDomain.setChannelCode(channelCode);
            orgEmployeeDomain.setChannelName(channelName);

            //只能添加本公司的员工
            UserSession userSession = getUserSession(request);
            // Rows with a blank short name are not rejected by this check; a non-blank name
            // different from the session's company is. The session is read again for every row.
            if (null != userSession && StringUtils.isNotBlank(orgEmployeeDomain.getCompanyShortname()) && !orgEmployeeDomain.getCompanyShortname().equals(userSession.getMerberCompname())) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatchGS=============8", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }

            //判断员工手机号在系统中是否存在
            mapEmp.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
            SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(mapEmp);
            if (ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatchGS===========9", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }
            //职能岗位名称取配置
            String positionName = SupDisUtil.getMap(keyvalue, tenantCode + "-company-positionOne");
            if (StringUtils.isBlank(positionName)) {
                positionName = SupDisUtil.getMap(keyvalue, "00000000-company-positionOne");
            }
            //根据公司简称获取公司信息
            mapStr.put("tenantCode", tenantCode);
            mapStr.put("companyName", orgEmployeeDomain.getCompanyShortname());
            // The company is found by the row's short name against companyName; the session check
            // above only compared names, so this lookup supplies the code.
            SupQueryResult<OrgCompanyReDomain> orgCompanyReDomainSupQueryResult = orgCompanyService.queryCompanyPage(mapStr);
            if (ListUtil.isEmpty(orgCompanyReDomainSupQueryResult.getList())) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatchGS=============2", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }
            orgEmployeeDomain.setCompanyCode(orgCompanyReDomainSupQueryResult.getList().get(0).getCompanyCode());
            //根据公司code查询岗位
            Map<String, Object> positionmap = new HashMap<>();
            positionmap.put("positionName", positionName);
            positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
            positionmap.put("tenantCode", tenantCode);
            List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(positionmap).getList();
            if (ListUtil.isEmpty(pList)) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatchGS==============3", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }
            OrgPositionReDomain orgPosition = pList.get(0);
            orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
            orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
            orgEmployeeDomain.setTenantCode(tenantCode);

            //获取用户code
            String userCode = orgEmployeeDomain.getUserCode();
            // A blank password falls back to a fixed default. Unlike saveEmployeePlusBatch, there
            // is no tenant password setting lookup.
            String password = orgEmployeeDomain.getUserPwsswd();
            if (StringUtils.isBlank(password)) {
                password = "123456";
            }
            UmUserReDomainBean umUserReDomainBean = null;
            //未传用户code时新建用户，否则更新已有用户
            if (StringUtils.isBlank(userCode)) {
                HtmlJsonReBean htmlJsonReBean = this.saveUmuser(orgEmployeeDomain.getEmployeeName(), orgEmployeeDomain.getEmployeePhone(), password, 1, orgEmployeeDomain.getTenantCode(), null, orgPosition.getRoleCode(), orgEmployeeDomain.getCompanyCode(), orgEmployeeDomain.getCompanyShortname(), channelCode, channelName);
                if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                    orgEmployeeDomainListStr.add(orgEmployeeDomain);
                    continue;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("userPhone", orgEmployeeDomain.getEmployeePhone());
                map.put("tenantCode", orgEmployeeDomain.getTenantCode());
                map.put("userPcode", String.valueOf(htmlJsonReBean.getDataObj()));
                List<UmUserReDomainBean> umUserReDomainBeans = userService.queryUserList(map);
                if (ListUtil.isEmpty(umUserReDomainBeans)) {
                    orgEmployeeDomainListStr.add(orgEmployeeDomain);
                    logger.error(CODE + ".saveEmployeePlusBatchGS=================4>", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                    continue;
                }
                umUserReDomainBean = umUserReDomainBeans.get(0);
                userCode = umUserReDomainBean.getUserCode();
                orgEmployeeDomain.setUserCode(userCode);
                orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
            } else {
                umUserReDomainBean = userService.getUserByUserCode(userCode, orgEmployeeDomain.getTenantCode());
                if (null != umUserReDomainBean) {
                    umUserReDomainBean.setRoleCode(orgPosition.getRoleCode());
                    umUserReDomainBean.setTenantCode(tenantCode);
                    HtmlJsonReBean htmlJsonReBean = userService.updateUser(umUserReDomainBean);
                    if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                        orgEmployeeDomainListStr.add(orgEmployeeDomain);
                        logger.error(CODE + ".saveEmployeePlusBatchGS==============6", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                        continue;
                    }
                } else {
                    orgEmployeeDomainListStr.add(orgEmployeeDomain);
                    logger.error(CODE + ".saveEmployeePlusBatchGS===============5", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                    continue;
                }
            }

            // Both branches leave umUserReDomainBean set, so these codes come from the created or
            // loaded account.
            orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
            orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
            HtmlJsonReBean employee = orgEmployeeService.saveEmployee(orgEmployeeDomain);
            if (null == employee || !employee.isSuccess()) {
                orgEmployeeDomainListStr.add(orgEmployeeDomain);
                logger.error(CODE + ".saveEmployeePlusBatchGS==============7", JsonUtil.buildNormalBinder().toJson(orgEmployeeDomainListStr));
                continue;
            }

        }

        return new HtmlJsonReBean(orgEmployeeDomainListStr);
    }

	@RequestMapping(value = "saveEmployeeBatchByUser.json", name = "批量增加员工服务")
	@ResponseBody
	public HtmlJsonReBean saveEmployeeBatchByUser(HttpServletRequest request, String orgEmployeeDomainStr) {
		// Bulk create into the logged-in user's company. Unlike the other batch endpoints, a phone
		// that already belongs to an employee in the tenant updates that employee's name and phone
		// instead of being rejected. One company and one default position are resolved once for
		// the whole batch.
		if (StringUtils.isBlank(orgEmployeeDomainStr)) {
			logger.error(CODE + ".saveEmployee", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<OrgEmployeeDomain>  orgEmployeeDomainList  = JsonUtil.buildNormalBinder().getJsonToList(orgEmployeeDomainStr, OrgEmployeeDomain.class);
		if(ListUtil.isEmpty(orgEmployeeDomainList)){
			logger.error(CODE + ".saveEmployee", "param is nullStr" + orgEmployeeDomainStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		
		UserSession userSession=this.getUserSession(request);
		String tenantCode=    getTenantCode(  request);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode);
		map.put("userinfoCode",userSession.getUserPcode());
		// The first row's companyShortname, when present, narrows the company lookup. Every new
		// row is then placed in that single company, whatever its own short name says.
		String companyShortname=orgEmployeeDomainList.get(0).getCompanyShortname();
		if(StringUtils.isNotBlank(companyShortname)){
			map.put("companyShortname",companyShortname);
		}
		
		// No company for the session user ends the call before any row is processed.
		SupQueryResult<OrgCompanyReDomain>  orgCompanyResult=orgCompanyService.queryCompanyPage( map);
		if(null==orgCompanyResult || ListUtil.isEmpty(orgCompanyResult.getList()) ){
			logger.error(CODE + ".saveEmployee", "param is nullStr" + orgEmployeeDomainStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司信息不存在");
		}
		OrgCompanyReDomain orgCompanyReDomain=orgCompanyResult.getList().get(0);
		
		Map<String, Object>  mapEmp = new HashMap<String, Object>();
		mapEmp.put("tenantCode",tenantCode);
		// The default position is resolved before the loop from the -company-positionOne entry, so
		// a missing position fails the whole request before any row is touched.
		String positionName=	SupDisUtil.getMap(keyvalue, tenantCode+"-company-positionOne");
		if(StringUtils.isBlank(positionName)){
			positionName=	SupDisUtil.getMap(keyvalue, "00000000-company-positionOne");
		}
		Map<String, Object> positionmap = new HashMap<String, Object>();
		positionmap.put("positionName",positionName);
		positionmap.put("companyCode",orgCompanyReDomain.getCompanyCode());
		positionmap.put("tenantCode",tenantCode);
		 SupQueryResult<OrgPositionReDomain> pResult=orgPositionService.queryPositionPage(positionmap);
		 List<OrgPositionReDomain>  pList=pResult.getList();
		 if(ListUtil.isEmpty(pList) ){
				logger.error(CODE + ".saveEmployee", "param is nullStr" + orgEmployeeDomainStr);
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司信息不存在");
			}
		OrgPositionReDomain orgPosition=pList.get(0);
		
		String userCode = null;
		String password;
		 
		List<OrgEmployeeDomain>  orgEmployeeDomainListStr=new ArrayList<OrgEmployeeDomain>();
		String	channelCode = BaseInterUtil.getChannelCode(request);
		String	channelName = BaseInterUtil.getChannelName(channelCode,tenantCode);
		for(OrgEmployeeDomain orgEmployeeDomain:orgEmployeeDomainList){
			orgEmployeeDomain.setChannelCode(channelCode);
			orgEmployeeDomain.setChannelName(channelName);
			mapEmp.put("employeePhone",orgEmployeeDomain.getEmployeePhone());
			 
			 SupQueryResult<OrgEmployeeReDomain>  orgEmployeeReDomainSupQueryResult=orgEmployeeService.queryEmployeePage(mapEmp);
			 HtmlJsonReBean htmlJsonReBean;
			// Existing employee: tenant, name and phone are written back through updateEmployee. A
			// failed update adds the row to the rejection list, and in either case the row is not
			// created again.
			if(ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())){
				OrgEmployeeReDomain orgEmployeeReDomainStr= orgEmployeeReDomainSupQueryResult.getList().get(0);
				orgEmployeeReDomainStr.setEmployeeId(orgEmployeeReDomainStr.getEmployeeId());
				orgEmployeeReDomainStr.setTenantCode(getTenantCode(request));
				orgEmployeeReDomainStr.setEmployeeName(orgEmployeeDomain.getEmployeeName());
				orgEmployeeReDomainStr.setEmployeePhone(orgEmployeeDomain.getEmployeePhone());
				htmlJsonReBean= orgEmployeeService.updateEmployee(orgEmployeeReDomainStr);
				if(null==htmlJsonReBean || !htmlJsonReBean.isSuccess()){
					 logger.error(CODE + ".saveEmployeeBatchByUser.updateEmployee.htmlJsonReBean",JsonUtil.buildNormalBinder().toJson(htmlJsonReBean)+"|"+JsonUtil.buildNormalBinder().toJson(orgEmployeeReDomainStr));
					   orgEmployeeDomainListStr.add(orgEmployeeDomain);
				}
				continue;
			}
			 
			orgEmployeeDomain.setCompanyCode(orgCompanyReDomain.getCompanyCode());
			// The position fields are copied only when both name and code are non-blank; otherwise
			// the row keeps whatever it carried.
			if(StringUtils.isNotBlank(orgPosition.getPositionName())&&StringUtils.isNotBlank(orgPosition.getPositionCode())){
				orgEmployeeDomain.setPositionName(orgPosition.getPositionName());
				orgEmployeeDomain.setPositionCode(orgPosition.getPositionCode());
			}
			orgEmployeeDomain.setTenantCode(tenantCode);
			userCode=orgEmployeeDomain.getUserCode();
			password=orgEmployeeDomain.getUserPwsswd();
			if(StringUtils.isBlank(password)){
				password="123456";
			}
			 UmUserReDomainBean umUserReDomainBean=null;
			// No userCode: the account is looked up by phone first and created only when none
			// exists, after which the lookup is repeated with the new pcode. An empty result
			// either way rejects the row.
			if(StringUtils.isBlank(userCode)){
				Map<String, Object> usermap = new HashMap<String, Object>();
				usermap.put("userPhone",orgEmployeeDomain.getEmployeePhone());
				usermap.put("tenantCode",orgEmployeeDomain.getTenantCode());
				List<UmUserReDomainBean> userResult=userService .queryUserList(usermap);
				logger.error(CODE + ".saveEmployeeBatchByUser.userResult",JsonUtil.buildNormalBinder().toJson(userResult)+"|"+JsonUtil.buildNormalBinder().toJson(usermap));
				
				
				if(ListUtil.isEmpty(userResult)){
					
					 htmlJsonReBean= saveUmuser(orgEmployeeDomain.getEmployeeName(), orgEmployeeDomain.getEmployeePhone(), password, 1, orgEmployeeDomain.getTenantCode(),null,orgPosition.getRoleCode(),orgEmployeeDomain.getCompanyCode(),orgEmployeeDomain.getCompanyShortname(),channelCode,channelName);
						if(null==htmlJsonReBean || !htmlJsonReBean.isSuccess()){
							orgEmployeeDomainListStr.add(orgEmployeeDomain);
							logger.error(CODE + ".saveEmployeeBatchByUser.saveUmuser.htmlJsonReBean",JsonUtil.buildNormalBinder().toJson(htmlJsonReBean)+"|"+JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));
							continue;
						}
						usermap.put("userPcode", String.valueOf(htmlJsonReBean.getDataObj())	);
					  userResult=userService .queryUserList(usermap);
				}
				if(ListUtil.isEmpty(userResult)){
					 orgEmployeeDomainListStr.add(orgEmployeeDomain);
					logger.error(CODE + ".saveEmployeeBatchByUser.umUserReDomainBeans.usermap",JsonUtil.buildNormalBinder().toJson(usermap));
					continue;
				}
				umUserReDomainBean=userResult.get(0);
				userCode=umUserReDomainBean.getUserCode();
				orgEmployeeDomain.setUserCode(userCode);
				orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
			}else{
				 // With a userCode the account must exist; its role is switched to the batch
				 // position's role before the employee is saved.
				 umUserReDomainBean = userService.getUserByUserCode(userCode,orgEmployeeDomain.getTenantCode());
				if(null == umUserReDomainBean){
					 orgEmployeeDomainListStr.add(orgEmployeeDomain);
					logger.error(CODE + ".saveEmployeeBatchByUser.umUserReDomainBean.orgEmployeeDomain",JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));
					continue;
				}
				umUserReDomainBean.setRoleCode(orgPosition.getRoleCode());
				umUserReDomainBean.setTenantCode(tenantCode);
				htmlJsonReBean=userService.updateUser(umUserReDomainBean);
				if(null==htmlJsonReBean || !htmlJsonReBean.isSuccess()){
					 orgEmployeeDomainListStr.add(orgEmployeeDomain);
					logger.error(CODE + ".saveEmployeeBatchByUser.updateUser.htmlJsonReBean",JsonUtil.buildNormalBinder().toJson(umUserReDomainBean));
					continue;
				}
			}
			
			orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
			orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
			
			// A failed save only adds the row to the rejection list; the loop has no further steps
			// for it.
			HtmlJsonReBean employee = orgEmployeeService.saveEmployee(orgEmployeeDomain);
			if(null==employee || !employee.isSuccess()){
				orgEmployeeDomainListStr.add(orgEmployeeDomain);
				logger.error(CODE + ".saveEmployeeBatchByUser.saveEmployee.htmlJsonReBean",JsonUtil.buildNormalBinder().toJson(orgEmployeeDomain));
			}
		}
		// The rejection list holds rows whose update, account step or save failed; rows updated
		// successfully are not included.
		return new HtmlJsonReBean( orgEmployeeDomainListStr);
	}
	
	
	/**
	 * Builds a user-center account from employee fields and sends it through sendOpenUserinfo,
	 * whose result is returned. Callers take String.valueOf of its dataObj as the new userPcode
	 * when re-reading the account. The login name is the phone, and the given name goes to real
	 * name and company name.
	 */
	public  HtmlJsonReBean saveUmuser(String userName, String userPhone, String userPwsswd, Integer userinfoType,
			String tenantCode,String userOpenid,String roleCode,String  userinfoParentCode,String  userinfoParentName,String channelCode,String channelName  ) {
		 
		UmUserDomainBean umUserDomainBean = new UmUserDomainBean();

		umUserDomainBean.setTenantCode(tenantCode);

		umUserDomainBean.setUserName(userPhone);
		umUserDomainBean.setUserRelname(userName);
		umUserDomainBean.setUserinfoType(userinfoType);
		// userinfoType falls back to 1 when the caller passes null. userType is fixed at 1 and
		// quality at buy for accounts made here.
		if (null == umUserDomainBean.getUserinfoType()) {
			umUserDomainBean.setUserinfoType(1);
		}

		umUserDomainBean.setUserType(1);

		if (StringUtils.isNotBlank(userPhone)) {
			umUserDomainBean.setUserPhone(userPhone);

		}

		umUserDomainBean.setUserPwsswd(userPwsswd);

		umUserDomainBean.setUserinfoCompname(userName);
		umUserDomainBean.setUserinfoQuality("buy");
		// userOpenid is passed as given; every caller here passes null.
		umUserDomainBean.setUserOpenid(userOpenid);
		
		umUserDomainBean.setRoleCode(roleCode);
		umUserDomainBean.setUserinfoParentCode(userinfoParentCode);
		umUserDomainBean.setUserinfoParentName(userinfoParentName);
		umUserDomainBean.setUserinfoChannelcode(channelCode);
		umUserDomainBean.setUserinfoChannelname(channelName);
		HtmlJsonReBean htmlJsonReBean = userService.sendOpenUserinfo(umUserDomainBean);

		// The big-data push runs after the save whatever its outcome, and its own result is not
		// checked.
		userBaseService.sendUserBigData(umUserDomainBean);
		
		return htmlJsonReBean;
	}


	@RequestMapping(value = "getEmployeePageByCode.json", name = "查询Code员工详情")
	@ResponseBody
	public OrgEmployeeReDomain getEmployeePageByCode(HttpServletRequest request, String employeeCode) {
		// Detail view by employee code. It attaches the user account, then each linked department
		// and group resolved from the link tables. If any link points at a department or group
		// that no longer exists, the whole answer is null.
		if (StringUtils.isBlank(employeeCode)) {
			logger.error(CODE + ".getEmployeePageByCode", "employeeCode is null");
			return null;
		}
		String tenantCode = getTenantCode(request);
		OrgEmployeeReDomain employeeReDomain = orgEmployeeService.getEmployeeByCode(tenantCode, employeeCode);
		if (null == employeeReDomain) {
			logger.error(CODE + ".getEmployeePageByCode", "param is null");
			return null;
		}

		// A missing account is tolerated: the employee is returned without it.
		UmUserReDomainBean umUserReDomainBean = userService.getUserByUserCode(employeeReDomain.getUserCode(),
				tenantCode);
		logger.debug(CODE, "tenantCode:" + tenantCode + "-------------userCode" + employeeReDomain.getUserCode());
		if (null != umUserReDomainBean) {
			employeeReDomain.setUmUserReDomainBean(umUserReDomainBean);
		}

		Map<String, Object> employeemap = new HashMap<String, Object>();
		employeemap.put("employeeCode", employeeReDomain.getEmployeeCode());
		employeemap.put("tenantCode", tenantCode);
		// employeemap holds the employee code and tenant and is reused for the group-link query
		// below.
		List<OrgDepartempReDomain> departempList = orgDepartService.queryDepartempPage(employeemap).getList();

		if (null != departempList) {
			Map<String, Object> departmap = new HashMap<String, Object>();
			List<OrgDepartReDomain> orgdepartList = new ArrayList<OrgDepartReDomain>();
			for (OrgDepartempReDomain orgDepartempReDomain : departempList) {
				departmap.put("departCode", orgDepartempReDomain.getDepartCode());
				departmap.put("tenantCode", tenantCode);
				List<OrgDepartReDomain> departList = orgDepartService.queryDepartPage(departmap).getList();
				if (null == departList || departList.size() <= 0) {
					logger.error(CODE + ".getEmployeePageByCode", "orgGroupReDomain is null");
					return null;
				}
				OrgDepartReDomain	orgDepartReDomain=departList.get(0);
				orgdepartList.add(orgDepartReDomain);
			}
			employeeReDomain.setDepartList(orgdepartList);
		}

		// Groups are resolved the same way as departments, one page query per link, and a missing
		// group also yields null.
		List<OrgGroupempReDomain> groupempList = orgGroupService.queryGroupempPage(employeemap).getList();
		if (null != groupempList) {
			Map<String, Object> groupmap = new HashMap<String, Object>();
			List<OrgGroupReDomain> orggroupeList = new ArrayList<OrgGroupReDomain>();

			for (OrgGroupempReDomain orgGroupempReDomain : groupempList) {
				groupmap.put("groupCode", orgGroupempReDomain.getGroupCode());
				groupmap.put("tenantCode", tenantCode);
				List<OrgGroupReDomain> groupList = orgGroupService.queryGroupPage(groupmap).getList();
				if (null == groupList || groupList.size() <= 0) {
					logger.error(CODE + ".getEmployeePageByCode", "orgGroupReDomain is null");
					return null;
				}
				OrgGroupReDomain orgGroupReDomain = groupList.get(0);
				orggroupeList.add(orgGroupReDomain);
			 
			}
			employeeReDomain.setGroupList(orggroupeList);
		}
		return employeeReDomain;

	}

	@RequestMapping(value = "getEmployeePageByCodeForB.json", name = "B端查询Code员工详情")
	@ResponseBody
	public OrgEmployeeReDomain getEmployeePageByCodeForB(HttpServletRequest request, String employeeCode) {
		if (StringUtils.isBlank(employeeCode)) {
			logger.error(CODE + ".getEmployeePageByCode", "employeeCode is null");
			return null;
		}
		String tenantCode = getTenantCode(request);
		OrgEmployeeReDomain employeeReDomain = orgEmployeeService.getEmployeeByCode(tenantCode, employeeCode);
		if (null == employeeReDomain) {
			logger.error(CODE + ".getEmployeePageByCode", "param is null");
			return null;
		}
		UmUserReDomainBean umUserReDomainBean = userService.getUserByUserCode(employeeReDomain.getUserCode(), tenantCode);
		if (null != umUserReDomainBean) {
			employeeReDomain.setUmUserReDomainBean(umUserReDomainBean);
		}

		Map<String, Object> employeemap = new HashMap<String, Object>();
		employeemap.put("employeeCode", employeeReDomain.getEmployeeCode());
		employeemap.put("tenantCode", tenantCode);
		List<OrgDepartempReDomain> departempList = orgDepartService.queryDepartempPage(employeemap).getList();

		if (null != departempList) {
			Map<String, Object> departmap = new HashMap<String, Object>();
			List<OrgDepartReDomain> orgdepartList = new ArrayList<OrgDepartReDomain>();
			for (OrgDepartempReDomain orgDepartempReDomain : departempList) {
				departmap.put("departCode", orgDepartempReDomain.getDepartCode());
				departmap.put("tenantCode", tenantCode);
				List<OrgDepartReDomain> departList = orgDepartService.queryDepartPage(departmap).getList();
				if (null == departList || departList.size() <= 0) {
					logger.error(CODE + ".getEmployeePageByCode", "orgGroupReDomain is null");
					return null;
				}
				OrgDepartReDomain	orgDepartReDomain=departList.get(0);
				orgdepartList.add(orgDepartReDomain);
			}
			employeeReDomain.setDepartList(orgdepartList);
		}

		List<OrgGroupempReDomain> groupempList = orgGroupService.queryGroupempPage(employeemap).getList();
		if (null != groupempList) {
			Map<String, Object> groupmap = new HashMap<String, Object>();
			List<OrgGroupReDomain> orggroupeList = new ArrayList<OrgGroupReDomain>();

			for (OrgGroupempReDomain orgGroupempReDomain : groupempList) {
				groupmap.put("groupCode", orgGroupempReDomain.getGroupCode());
				groupmap.put("tenantCode", tenantCode);
				List<OrgGroupReDomain> groupList = orgGroupService.queryGroupPage(groupmap).getList();
				if (null == groupList || groupList.size() <= 0) {
					logger.error(CODE + ".getEmployeePageByCode", "orgGroupReDomain is null");
					return null;
				}
				OrgGroupReDomain orgGroupReDomain = groupList.get(0);
				orggroupeList.add(orgGroupReDomain);
			 
			}
			employeeReDomain.setGroupList(orggroupeList);
		}
		return employeeReDomain;
	}

	/**
     * 更新员工服务
     *
     * @param orgEmployeeDomain
     * @return
     */
    @RequestMapping(value = "updateEmployee.json", name = "更新员工服务")
    @ResponseBody
    public HtmlJsonReBean updateEmployee(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain) {
        // Updates an employee and pushes the new name, phone and position name into the copies
        // kept elsewhere: department and group link rows, userinfo records, the user account and
        // outer fund accounts. The employee row itself is updated last.
        if (null == orgEmployeeDomain) {
            logger.error(CODE + ".updateEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        //先把部门员工中间表的值改了
        SupQueryResult<OrgDepartempReDomain> queryDepartemp = orgDepartService.queryDepartempPage(getQueryMapParam("employeeCode,tenantCode", orgEmployeeDomain.getEmployeeCode(), tenantCode));
        List<OrgDepartempReDomain> orgDepartemps = queryDepartemp.getList();
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode,tenantCode);
        if(ListUtil.isNotEmpty(orgDepartemps)){
            // One link object is reused for all rows. Every field it sends is overwritten in each
            // pass from the current row and the submitted employee, so no row inherits another
            // row's ids.
            OrgDepartempReDomain orgDepartempDomain = new OrgDepartempReDomain();
            for (OrgDepartempReDomain orgDepartemp : orgDepartemps) {
                //同步部门员工中的员工信息
                orgDepartempDomain.setChannelCode(channelCode);
                orgDepartempDomain.setChannelName(channelName);
                orgDepartempDomain.setEmployeeName(orgEmployeeDomain.getEmployeeName());
                orgDepartempDomain.setPositionName(orgEmployeeDomain.getPositionName());
                orgDepartempDomain.setTenantCode(tenantCode);
                orgDepartempDomain.setCompanyCode(orgEmployeeDomain.getCompanyCode());
                orgDepartempDomain.setEmployeeCode(orgEmployeeDomain.getEmployeeCode());
                orgDepartempDomain.setDepartempCode(orgDepartemp.getDepartempCode());
                orgDepartempDomain.setDepartempId(orgDepartemp.getDepartempId());
                orgDepartempDomain.setDepartCode(orgDepartemp.getDepartCode());
                //更新部门员工
                orgDepartService.updateDepartemp(orgDepartempDomain);
            }
        }
        SupQueryResult<OrgGroupempReDomain> queryGroupemp = orgGroupService.queryGroupempPage(getQueryMapParam("employeeCode,tenantCode", orgEmployeeDomain.getEmployeeCode(),orgEmployeeDomain.getTenantCode()));
        List<OrgGroupempReDomain> queryGroupemps = queryGroupemp.getList();
        if(ListUtil.isNotEmpty(queryGroupemps)){
            // The group-link object is reused the same way, with id, code and group code refreshed
            // from each row.
            OrgGroupempReDomain orgGroupempReDomain = new OrgGroupempReDomain();
            for (OrgGroupempReDomain orgGroupemp : queryGroupemps) {
                orgGroupempReDomain.setEmployeeName(orgEmployeeDomain.getEmployeeName());
                orgGroupempReDomain.setPositionName(orgEmployeeDomain.getPositionName());
                orgGroupempReDomain.setTenantCode(tenantCode);
                orgGroupempReDomain.setCompanyCode(orgEmployeeDomain.getCompanyCode());
                orgGroupempReDomain.setEmployeeCode(orgEmployeeDomain.getEmployeeCode());
                orgGroupempReDomain.setGroupempCode(orgGroupemp.getGroupempCode());
                orgGroupempReDomain.setGroupempId(orgGroupemp.getGroupempId());
                orgGroupempReDomain.setGroupCode(orgGroupemp.getGroupCode());
                orgGroupempReDomain.setChannelCode(channelCode);
                orgGroupempReDomain.setChannelName(channelName);
                orgGroupService.updateGroupemp(orgGroupempReDomain);
            }
        }
        //根据员工编码查询员工信息
        OrgEmployeeReDomain employeeReDomain = orgEmployeeService.getEmployeeByCode(tenantCode, orgEmployeeDomain.getEmployeeCode());
        if (null == employeeReDomain) {
            logger.error(CODE + ".updateEmployee", "employeeReDomain is null");
            return null;
        }
        // The stored employee's id is copied in, so the final update targets that row even when
        // the form carried no id.
        orgEmployeeDomain.setEmployeeId(employeeReDomain.getEmployeeId());
        orgEmployeeDomain.setTenantCode(getTenantCode(request));
        Map<String, Object> param = new HashMap<>();
        // Userinfo rows are found by the stored employee's userinfoCode; they take the new name as
        // company name and the new phone.
        param.put("userinfoCode", employeeReDomain.getUserinfoCode());
        param.put("tenantCode", employeeReDomain.getTenantCode());
        SupQueryResult<UmUserinfoReDomainBean> supQueryResult1 = userService.queryUserinfoPage(param);
        if(supQueryResult1!=null && ListUtil.isNotEmpty(supQueryResult1.getList())){
            for (UmUserinfoReDomainBean userinfoReDomainBean : supQueryResult1.getList()) {
                userinfoReDomainBean.setUserinfoCompname(orgEmployeeDomain.getEmployeeName());
                userinfoReDomainBean.setUserinfoPhone(orgEmployeeDomain.getEmployeePhone());
                userinfoReDomainBean.setUserinfoChannelcode(channelCode);
                userinfoReDomainBean.setUserinfoChannelname(channelName);
                userService.updateUserinfoByUserinfoCode(userinfoReDomainBean);
            }
        }
        // The user account is loaded by the stored userCode and receives the new phone as login
        // phone and userinfo phone and the new name as real name. The pay password field is
        // cleared on the object before updateUser.
        UmUserReDomainBean userByUserCode = userService.getUserByUserCode(employeeReDomain.getUserCode(), employeeReDomain.getTenantCode());
        userByUserCode.setUserPhone(orgEmployeeDomain.getEmployeePhone());
        userByUserCode.setUserinfoPhone(orgEmployeeDomain.getEmployeePhone());
        userByUserCode.setUserRelname(orgEmployeeDomain.getEmployeeName());
        userByUserCode.setUserPaywd(null);
        userService.updateUser(userByUserCode);
        Map<String, Object> param2 = new HashMap<>();
        // Outer fund accounts are matched by merchantCode equal to the employee's userinfoCode and
        // renamed to the employee name.
        param2.put("merchantCode", employeeReDomain.getUserinfoCode());
        param2.put("tenantCode", employeeReDomain.getTenantCode());
        SupQueryResult<VdFaccountOuterDomain> supQueryResult = vdFaccountOuterService.queryFaccountOuterPageNew(param2);
        if(supQueryResult!=null && ListUtil.isNotEmpty(supQueryResult.getList())){
            for (VdFaccountOuterDomain vdFaccountOuterDomain : supQueryResult.getList()) {
                vdFaccountOuterDomain.setMerchantName(orgEmployeeDomain.getEmployeeName());
                vdFaccountOuterService.updateFaccountOuter(vdFaccountOuterDomain);
            }
        }
        // The results of the link, userinfo, account and fund updates are not checked; only the
        // employee update's result is returned.
        return orgEmployeeService.updateEmployee(orgEmployeeDomain);
    }

    /**
     * B端更新员工服务
     *
     * @param orgEmployeeDomain
     * @return
     */
    @RequestMapping(value = "updateEmployeeForB.json", name = "B端更新员工服务")
    @ResponseBody
    public HtmlJsonReBean updateEmployeeForB(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain) {
        // Business-side update that only stamps the request tenant and updates the employee row;
        // none of the copies synchronised by updateEmployee are touched.
        if (null == orgEmployeeDomain) {
            logger.error(CODE + ".updateEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        orgEmployeeDomain.setTenantCode(getTenantCode(request));
        return orgEmployeeService.updateEmployee(orgEmployeeDomain);
    }

    /**
     * 更新员工部门
     *
     * @param params
     * @return
     */
    @RequestMapping(value = "updateDepartempByCode.json", name = "更新员工部门")
    @ResponseBody
    public HtmlJsonReBean updateEmployeeByDepartempCode(HttpServletRequest request, String params) {
        // params is a JSON OrgEmployeeDomain whose orgdepartList names the departments to keep;
        // all existing department links of the employee are replaced.
        return updateDepartempByCommon(request, params);
    }

    /**
     * B端更新员工部门
     *
     * @param params
     * @return
     */
    @RequestMapping(value = "updateDepartempByCodeForB.json", name = "B端更新员工部门")
    @ResponseBody
    public HtmlJsonReBean updateDepartempByCodeForB(HttpServletRequest request, String params) {
        // Business-side entry to the same department replacement.
        return updateDepartempByCommon(request, params);
    }

    /**
     * 更新员工群组
     *
     * @param params
     * @return
     */
    @RequestMapping(value = "updateGroupempByCode.json", name = "更新员工群组")
    @ResponseBody
    public HtmlJsonReBean updateGroupempByCode(HttpServletRequest request, String params) {
        // params is a JSON OrgEmployeeDomain whose orggroupList names the groups; existing group
        // links of the employee are replaced.
        return updateGroupempByCommon(request, params);
    }

    /**
     * 删除员工服务
     *
     * @param employeeId
     * @return
     */
    @RequestMapping(value = "deleteEmployee.json", name = "删除员工服务")
    @ResponseBody
    public HtmlJsonReBean deleteEmployee(Integer employeeId) {
        // Deletes an employee after disabling its userinfo records and removing its department and
        // group links. Link deletions run one by one, and the first failure is returned at once,
        // leaving the employee and any remaining links in place.
        if (StringUtils.isBlank(employeeId)) {
            logger.error(CODE + ".deleteEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //根据员工信息ID获取员工
        OrgEmployeeReDomain employee = orgEmployeeService.getEmployee(employeeId);
        // For an employee with userinfo and tenant codes, each userinfo record's service-person
        // data state is set to -1 and its userinfo state is updated with -1 and 0. This happens
        // before the link deletions, so it is not undone if one of them fails.
        if(employee!=null && StringUtils.isNotBlank(employee.getUserinfoCode()) && StringUtils.isNotBlank(employee.getTenantCode())){
            Map<String, Object> param = new HashMap<>();
            param.put("userinfoCode", employee.getUserinfoCode());
            param.put("tenantCode", employee.getTenantCode());
            SupQueryResult<UmUserinfoReDomainBean> supQueryResult1 = userService.queryUserinfoPage(param);
            if(supQueryResult1!=null && ListUtil.isNotEmpty(supQueryResult1.getList())){
                for (UmUserinfoReDomainBean userinfoReDomainBean : supQueryResult1.getList()) {
                    if(StringUtils.isNotBlank(String.valueOf(userinfoReDomainBean.getUserinfoId())) && StringUtils.isNotBlank(userinfoReDomainBean.getUserinfoCode()) && StringUtils.isNotBlank(userinfoReDomainBean.getTenantCode())){
                        userService.updateWaiterDataState(userinfoReDomainBean.getUserinfoCode(),userinfoReDomainBean.getTenantCode(), "-1");
                        userService.updateUserinfoState(userinfoReDomainBean.getUserinfoId(),-1,0,null);
                    }
                }
            }
        }
        if (null == employee) {
            logger.error(CODE + ".deleteEmployee", "employee is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        //部门中间表删除
        HashMap<String,Object> map = new HashMap<>();
        map.put("tenantCode",employee.getTenantCode());
        map.put("companyCode",employee.getCompanyCode());
        map.put("employeeCode",employee.getEmployeeCode());
        SupQueryResult<OrgDepartempReDomain> orgDepartemp = orgDepartService.queryDepartempPage(map);
        if (null!=orgDepartemp && ListUtil.isNotEmpty(orgDepartemp.getList()) && orgDepartemp.getList().size()>0){
            for (OrgDepartempReDomain departemp : orgDepartemp.getList()) {
                HtmlJsonReBean htmlJsonReBean = orgDepartService.deleteDepartemp(departemp.getDepartempId());
                if (null==htmlJsonReBean || !htmlJsonReBean.isSuccess()){
                    logger.error(CODE + ".deleteEmployee.deleteDepartemp", JsonUtil.buildNormalBinder().toJson(orgDepartemp));
                    return htmlJsonReBean;
                }
            }
        }
        //群组中间表删除
        SupQueryResult<OrgGroupempReDomain> orgGroupemp = orgGroupService.queryGroupempPage(map);
        if (null!=orgGroupemp && ListUtil.isNotEmpty(orgGroupemp.getList()) && orgGroupemp.getList().size()>0){
            for (OrgGroupempReDomain groupemp : orgGroupemp.getList()) {
                HtmlJsonReBean htmlJsonReBean = orgGroupService.deleteGroupemp(groupemp.getGroupempId());
                if (null==htmlJsonReBean || !htmlJsonReBean.isSuccess()){
                    logger.error(CODE + ".deleteEmployee.deleteGroupemp", JsonUtil.buildNormalBinder().toJson(orgGroupemp));
                    return htmlJsonReBean;
                }
            }
        }
        // The employee row is deleted only after both link sets are gone.
        return orgEmployeeService.deleteEmployee(employeeId);
    }

    /**
     * B端删除员工服务
     *
     * @param employeeId
     * @return
     */
    @RequestMapping(value = "deleteEmployeeForB.json", name = "B端删除员工服务")
    @ResponseBody
    public HtmlJsonReBean deleteEmployeeForB(Integer employeeId) {
        // Business-side delete that removes only the employee row; department and group links and
        // the userinfo state are untouched.
        if (StringUtils.isBlank(employeeId)) {
            logger.error(CODE + ".deleteEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return orgEmployeeService.deleteEmployee(employeeId);
    }

    /**
     * 根据公司Code查询员工服务分页列表
     * @param companyCode
     * @return
     */
    @RequestMapping(value = "queryEmployeePageByCompanyCode.json", name = "根据公司Code查询员工服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageByCompanyCode(HttpServletRequest request,String companyCode) {
        return queryCompanyEmployeeByCommon(request,companyCode);
    }
    /**
     * 改根据userinfoCodeCode查询员工服务分页列表
     * @return
     */
    @RequestMapping(value = "queryEmployeePageByCompanyCodeChange.json", name = "根据userinfoCodeCode查询员工服务分页列表（改）")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageByCompanyCodeChange(HttpServletRequest request,String userinfoCode) throws Exception {
        // Finds the company linked to userinfoCode, using every request parameter as an extra
        // filter on the company query, then lists its employees. No company throws, so the caller
        // sees an error instead of an empty page.
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = assemMapParam(request);
        if (null != map) {
            map.put("order", true);
            map.put("fuzzy", true);
        }
        map.put("userinfoCode", userinfoCode);
        map.put("tenantCode", tenantCode);
        SupQueryResult<OrgCompanyReDomain> supQueryResult = orgCompanyService.queryCompanyPage(map);
        if (null != supQueryResult && supQueryResult.getList().size()>0) {
            OrgCompanyReDomain orgCompany = supQueryResult.getList().get(0);
            return queryCompanyEmployeeByCommon(request,orgCompany.getCompanyCode());
        }
        logger.error(CODE + ".getCompanyByuserinfoCode", "supQueryResultList is null");
        throw new Exception("用户公司不存在");
    }

    /**
     * B端根据公司Code查询员工服务分页列表
     * @param companyCode
     * @return
     */
    @RequestMapping(value = "queryEmployeePageByCompanyCodeForB.json", name = "B端根据公司Code查询员工服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageByCompanyCodeForB(HttpServletRequest request, String companyCode) {
        return queryCompanyEmployeeByCommon(request,companyCode);
    }

    /**
     * 根据当前登录者所在公司查询所有公司员工
     *
     * @return
     */
    @RequestMapping(value = "queryEmployeePageByLogin.json", name = "根据当前登录者所在公司查询所有公司员工")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageByLogin(HttpServletRequest request, HttpServletResponse response) {
        //获取当前公司Code
        String companyCode = getCompanyCodeByNow(request, response);
        // The company code comes from the inherited getCompanyCodeByNow; a blank code means no
        // answer.
        if (StringUtils.isBlank(companyCode)) {
            logger.error(CODE + ".queryEmployeePageByLogin", "companyCode is null");
            return null;
        }
        return queryCompanyEmployeeByCommon(request,companyCode);
    }

    @RequestMapping(value = "updateEmployeeToCompany.json", name = "更新公司员工服务")
    @ResponseBody
    public HtmlJsonReBean updateEmployeeToCompany(HttpServletRequest request,OrgEmployeeDomain orgEmployeeDomain) {
        if (null == orgEmployeeDomain) {
            logger.error(CODE + ".updateEmployeeToCompany", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only the tenant is stamped; company, position and other fields are sent to the update as
        // submitted.
        orgEmployeeDomain.setTenantCode(getTenantCode(request));
        return orgEmployeeService.updateEmployee(orgEmployeeDomain);
    }

    @RequestMapping(value = "updateEmployeeToDepart.json", name = "更新部门员工服务")
    @ResponseBody
    public HtmlJsonReBean updateEmployeeToDepart(HttpServletRequest request, OrgDepartempDomain orgDepartempDomain) {
        if (null == orgDepartempDomain) {
            logger.error(CODE + ".updateEmployeeToDepart", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The link row is updated as submitted apart from the tenant; the employee row is not
        // touched.
        orgDepartempDomain.setTenantCode(getTenantCode(request));
        return orgDepartService.updateDepartemp(orgDepartempDomain);
    }

    @RequestMapping(value = "updateEmployeeToGroup.json", name = "更新群组员工服务")
    @ResponseBody
    public HtmlJsonReBean updateEmployeeToGroup(HttpServletRequest request, OrgGroupempDomain orgGroupempDomain) {
        if (null == orgGroupempDomain) {
            logger.error(CODE + ".updateEmployeeToGroup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Group counterpart of updateEmployeeToDepart, stamping only the tenant.
        orgGroupempDomain.setTenantCode(getTenantCode(request));
        return orgGroupService.updateGroupemp(orgGroupempDomain);
    }

    /**
     * 客户关系查询员工服务分页列表
     *
     * @param companyCode
     * @return
     */
    @RequestMapping(value = "queryEmployeePageByKH.json", name = "客户关系查询员工服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageByKH(HttpServletRequest request, String companyCode) {
        return queryCompanyEmployeeByCommon(request,companyCode);
    }

    /**
     * 获取员工服务信息
     *
     * @param employeeId
     * @return
     */
    @RequestMapping(value = "getEmployee.json", name = "获取员工服务信息")
    @ResponseBody
    public OrgEmployeeReDomain getEmployee(Integer employeeId) {
        // The id is only checked for presence; a missing employee comes back as whatever the
        // service returns.
        if (StringUtils.isBlank(employeeId)) {
            logger.error(CODE + ".getEmployee", "param is null");
            return null;
        }
        return orgEmployeeService.getEmployee(employeeId);
    }

    /**
     * 更新员工服务状态
     *
     * @param employeeId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateEmployeeState.json", name = "更新员工服务状态")
    @ResponseBody
    public HtmlJsonReBean updateEmployeeState(String employeeId, Integer dataState, Integer oldDataState) {
        // employeeId arrives as text. After the blank check, Integer.valueOf throws
        // NumberFormatException for non-numeric input.
        if (StringUtils.isBlank(employeeId)) {
            logger.error(CODE + ".updateEmployeeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return orgEmployeeService.updateEmployeeState(Integer.valueOf(employeeId), dataState, oldDataState);
    }

    /**
     * 根据登陆用户查询员工信息
     *
     * @param request
     * @return SupQueryResult<OrgEmployeeReDomain>
     */
    @RequestMapping(value = "queryEmployeeByUserCode.json", name = "根据UserCode查找本公司员工和职位")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeeByUserCode(HttpServletRequest request) {
        // Finds the session user's first employee record, then lists every employee of that
        // record's company with the request filters. userCode is removed from the filters so a
        // userCode parameter does not restrict the company list.
        UserSession userSession = getUserSession(request);
        String userCode = userSession.getUserCode();
        String tenantCode = getTenantCode(request);

        Map<String, Object> usermap = new HashMap<String, Object>();
        usermap.put("userCode", userCode);
        usermap.put("tenantCode", tenantCode);
        // The session user must have an employee record in the tenant; otherwise the answer is
        // null.
        List<OrgEmployeeReDomain> employeebyuser = orgEmployeeService
                .queryEmployeePage(usermap).getList();
        if (null != employeebyuser && employeebyuser.size() > 0) {
            OrgEmployeeReDomain orgEmployeeReDomain = employeebyuser.get(0);
            Map<String, Object> param = assemMapParam(request);
            if (null != param) {
                param.put("order", true);
                param.put("fuzzy", true);
                param.put("companyCode", orgEmployeeReDomain.getCompanyCode());
                param.remove("userCode");
            }
            return orgEmployeeService.queryEmployeePage(param);
        } else {
            logger.error(CODE + ".queryEmployeeByUserCode", "employeebyuser is null");
            return null;
        }
    }

    /**
     * 添加员工带校验
     */
    @RequestMapping(value = "saveEmployeeBeltCheck.json", name = "添加员工带校验")
    @ResponseBody
    public HtmlJsonReBean saveEmployeeBeltCheck(HttpServletRequest request, String userPhone, String employeeName,
                                                String positionCode, String positionName, String companyCode) {
        // Links an existing user, found by phone, as a new employee. The user must exist and must
        // not already be an employee anywhere in the tenant. Position code and name are stored as
        // supplied, without checking them against the position table.
        if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(employeeName) || StringUtils.isBlank(positionCode)
                || StringUtils.isBlank(positionName) || StringUtils.isBlank(companyCode)) {
            logger.error(CODE + ".saveEmployeeBeltCheck", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        String tenantCode = getTenantCode(request);

        Map<String, Object> usermap = new HashMap<String, Object>();
        usermap.put("userPhone", userPhone);
        usermap.put("tenantCode", tenantCode);
        // When several accounts share the phone, the first one returned is linked.
        List<UmUserReDomainBean> userList = userService.queryUserPage(usermap).getList();
        if (null != userList && userList.size() > 0) {
            UmUserReDomainBean umUserReDomainBean = userList.get(0);
            Map<String, Object> employeemap = new HashMap<String, Object>();
            employeemap.put("userCode", umUserReDomainBean.getUserCode());
            employeemap.put("tenantCode", tenantCode);
            List<OrgEmployeeReDomain> employee = orgEmployeeService
                    .queryEmployeePage(employeemap).getList();
            String channelCode = BaseInterUtil.getChannelCode(request);
            String channelName = BaseInterUtil.getChannelName(channelCode, getTenantCode(request));
            //查询到员工
            if (null != employee && employee.size() > 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该用户已存在其他组织");
            }

            OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
            orgEmployeeDomain.setCompanyCode(companyCode);
            orgEmployeeDomain.setEmployeeName(employeeName);
            orgEmployeeDomain.setEmployeePhone(userPhone);
            orgEmployeeDomain.setPositionCode(positionCode);
            orgEmployeeDomain.setPositionName(positionName);
            orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
            orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserPcode());
            orgEmployeeDomain.setTenantCode(tenantCode);
            orgEmployeeDomain.setChannelCode(channelCode);
            orgEmployeeDomain.setChannelName(channelName);
            return orgEmployeeService.saveEmployee(orgEmployeeDomain);
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无此用户");
        }
    }

    /**
     * 添加员工时添加操作员
     */
    @RequestMapping(value = "saveEmployeeByUserByC.json", name = "添加员工时添加操作员")
    @ResponseBody
    public HtmlJsonReBean saveEmployeeByUserByC(HttpServletRequest request, String userPhone, String employeeName,
                                                String positionCode, String positionName, String companyCode) {
        // Creates an operator account and an employee for a phone with no account yet. The
        // account's pcode is the merchant code from the request, and saveUser's dataObj is parsed
        // as the saved account JSON to obtain its userCode.
        if (StringUtils.isBlank(userPhone) || StringUtils.isBlank(employeeName) || StringUtils.isBlank(positionCode)
                || StringUtils.isBlank(positionName) || StringUtils.isBlank(companyCode)) {
            logger.error(CODE + ".saveEmployeeBeltCheck", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);

        Map<String, Object> usermap = new HashMap<String, Object>();
        usermap.put("userPhone", userPhone);
        usermap.put("tenantCode", tenantCode);
        // Any existing account with this phone stops the request, so this endpoint never reuses an
        // account.
        List<UmUserReDomainBean> userList = userService.queryUserPage(usermap).getList();
        if (null != userList && userList.size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作员已存在");
        }
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, getTenantCode(request));
        //增加操作员

        UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
        umUserDomainBean.setUserPhone(userPhone);
        umUserDomainBean.setUserPcode(getMerchantCode(request));
        umUserDomainBean.setTenantCode(tenantCode);
        umUserDomainBean.setUserType(1);
        umUserDomainBean.setUserinfoChannelcode(channelCode);
        umUserDomainBean.setUserinfoChannelname(channelName);

        HtmlJsonReBean htmlJsonReBean = userService.saveUser(umUserDomainBean);
        if (null == htmlJsonReBean) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加操作员失败");
        }

        if (StringUtils.isBlank(htmlJsonReBean.getDataObj().toString())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加操作员失败");
        }
        Object result = htmlJsonReBean.getDataObj();
        UmUserDomainBean user = null;
        if (null != result) {
            user = JsonUtil.buildNonDefaultBinder()
                    .getJsonToObject(result.toString(), UmUserDomainBean.class);
        }

        // A saved account without a userCode stops before the employee is created, leaving the
        // account in place.
        String userCode = user.getUserCode();
        if (StringUtils.isBlank(userCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "增加操作员失败");
        }
        //增加员工
        OrgEmployeeDomain orgEmployeeDomain = new OrgEmployeeDomain();
        orgEmployeeDomain.setCompanyCode(companyCode);
        orgEmployeeDomain.setEmployeeName(employeeName);
        orgEmployeeDomain.setEmployeePhone(userPhone);
        orgEmployeeDomain.setPositionCode(positionCode);
        orgEmployeeDomain.setPositionName(positionName);
        orgEmployeeDomain.setUserCode(userCode);
        orgEmployeeDomain.setUserinfoCode(user.getUserPcode());
        orgEmployeeDomain.setTenantCode(tenantCode);
        orgEmployeeDomain.setChannelCode(channelCode);
        orgEmployeeDomain.setChannelName(channelName);
        return orgEmployeeService.saveEmployee(orgEmployeeDomain);
    }

    /**
     * 查询本公司未分配部门员工
     *
     * @param request
     * @return List<OrgEmployeeReDomain>
     */
    @RequestMapping(value = "queryEmployeeUnassigned.json", name = "查询公司未分配部门员工")
    @ResponseBody
    public List<OrgEmployeeReDomain> queryEmployeeUnassigned(HttpServletRequest request, String userCode) {
        // Returns the employees of userCode's company that have no department link. Example:
        // employees E1, E2 and E3, where only E1 has a link, yield E2 and E3.
        if (StringUtils.isBlank(userCode)) {
            logger.error(CODE + ".queryEmployeeUnassigned", "userCode is null");
            return null;
        }
        String tenantCode = getTenantCode(request);

        //根据userCode查询员工信息
        Map<String, Object> usermap = new HashMap<String, Object>();
        usermap.put("userCode", userCode);
        usermap.put("tenantCode", tenantCode);
        List<OrgEmployeeReDomain> orgEmployee = orgEmployeeService
                .queryEmployeePage(usermap).getList();

        if (null != orgEmployee && orgEmployee.size() > 0) {
            OrgEmployeeReDomain orgEmployeeReDomain = orgEmployee.get(0);
            //根据本公司的companyCode查询所有员工信息
            Map<String, Object> orgEmployeemap = new HashMap<String, Object>();
            orgEmployeemap.put("companyCode", orgEmployeeReDomain.getCompanyCode());
            orgEmployeemap.put("tenantCode", tenantCode);
            // The whole company is listed without paging parameters, so the filter below works on
            // whatever the service returns for that query.
            List<OrgEmployeeReDomain> orgEmployeeList = orgEmployeeService
                    .queryEmployeePage(orgEmployeemap).getList();
            if (null != orgEmployeeList && orgEmployeeList.size() > 0) {
                //根据本公司的companyCode查询所有部门人员信息
                Map<String, Object> departempmap = new HashMap<String, Object>();
                departempmap.put("companyCode", orgEmployeeReDomain.getCompanyCode());
                departempmap.put("tenantCode", tenantCode);
                List<OrgDepartempReDomain> departempList = orgDepartService
                        .queryDepartempPage(departempmap).getList();

                //将已经在部门下的员工放进map
                Map<String, String> employeecodemap = new HashMap<>();
                if (null != departempList && departempList.size() > 0) {
                    for (OrgDepartempReDomain orgDepartempReDomain : departempList) {
                        if (StringUtils.isNotBlank(orgDepartempReDomain.getEmployeeCode())) {
                            employeecodemap.put(orgDepartempReDomain.getEmployeeCode(),
                                    orgDepartempReDomain.getEmployeeCode());
                        }
                    }
                }

                // With no links at all, the service list is returned as is, since every employee
                // is unassigned.
                if (!employeecodemap.isEmpty()) {
                    List<OrgEmployeeReDomain> employeeList = new ArrayList<>();
                    for (OrgEmployeeReDomain employeeReDomain : orgEmployeeList) {
                        if (StringUtils.isNotBlank(
                                employeecodemap.get(employeeReDomain.getEmployeeCode()))) {
                            continue;
                        }
                        employeeList.add(employeeReDomain);
                    }
                    return employeeList;
                } else {
                    return orgEmployeeList;
                }
            } else {
                logger.error(CODE + ".queryEmployeeUnassigned", "orgEmployeeList is null");
                return null;
            }
        } else {
            logger.error(CODE + ".queryEmployeeUnassigned", "orgEmployee is null");
            return null;
        }
    }

    /**
     * 未维护DSr电话本
     *
     * @param request
     * @return SupQueryResult<OrgEmployeeReDomain>
     */
    @RequestMapping(value = "queryDsrByPhone.json", name = " 未维护DSr电话本")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryDsrByPhone(HttpServletRequest request) {
        // Only the count matters here: the page returned carries the number of link rows from
        // queryDepartempInfo as its total and no list. A null or empty answer gives total 0.
        SupQueryResult<OrgDepartempReDomain> queryDepartemp = queryDepartempInfo(request);
        logger.error(CODE + ".queryDsrByPhone.EMPLOYEERESULT  IS ",
                (null == queryDepartemp || null == queryDepartemp.getList()) ? 0 : queryDepartemp.getList().size());
        SupQueryResult result = new SupQueryResult<>();
        if (null == queryDepartemp || ListUtil.isEmpty(queryDepartemp.getList())) {
            logger.error(".queryDsrByPhone EMPLOYEERESULT1 Is",
                    JsonUtil.buildNormalBinder().toJson(null == queryDepartemp ? null : queryDepartemp.getList()));
            result.setTotal(0L);
        } else {
            result.setTotal(queryDepartemp.getList().size());
        }
        return result;
    }

    /**
     * Department links are filtered by the request parameters plus the session's appmanageIcode.
     * Each link is then filled with its employee's employeeOcode, short code and short name and
     * with the warehouse bindings of type BIND for its department. No session or no links gives
     * null.
     */
    public SupQueryResult<OrgDepartempReDomain> queryDepartempInfo(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + "queryDepartempInfo.userSession.null");
            return null;
        }
        paramMap.put("appmanageIcode", userSession.getAppmanageIcode());
        SupQueryResult<OrgDepartempReDomain> departempResult = orgDepartService.queryDepartempPage(paramMap);
        if (null != departempResult && !ListUtil.isEmpty(departempResult.getList())) {
            Map empMap = new HashMap<String, Object>();
            for (OrgDepartempReDomain orgDepartempReDomain : departempResult.getList()) {
                // The lookup key is read from the link before it is overwritten below with the
                // employee's employeeOcode, so the returned rows carry that code in employeeCode.
                empMap.put("employeeCode", orgDepartempReDomain.getEmployeeCode());//dsr账户
                empMap.put("tenantCode", orgDepartempReDomain.getTenantCode());
                SupQueryResult<OrgEmployeeReDomain> supQueryResult = orgEmployeeService.queryEmployeePage(empMap);//查询dsr账户
                if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
                    OrgEmployeeReDomain orgEmployeeReDomain = supQueryResult.getList().get(0);
                    orgDepartempReDomain.setEmployeeCode(orgEmployeeReDomain.getEmployeeOcode());
                    orgDepartempReDomain.setEmployeeShortcode(orgEmployeeReDomain.getEmployeeShortcode());
                    orgDepartempReDomain.setEmployeeShortname(orgEmployeeReDomain.getEmployeeShortname());
                    Map userWhMap = new HashMap<String, Object>();
                    userWhMap.put("tenantCode", orgDepartempReDomain.getTenantCode());
                    userWhMap.put("departCode", orgDepartempReDomain.getDepartCode());
                    userWhMap.put("userwhNumtype", "BIND");
                    // A link whose department has no bound warehouse is still returned, only
                    // without the warehouse list.
                    SupQueryResult<WhUserwhReDomain> whSupQueryResult = orgEmployeeService.queryWaUserWhInfo(userWhMap);// 查询部门绑定的仓库
                    if (null != whSupQueryResult && !ListUtil.isEmpty(whSupQueryResult.getList())) {
                        orgDepartempReDomain.setWhUserWhReDomainList(whSupQueryResult.getList());
                    } else {
                        logger.error(CODE + "queryDepartempInfo.whSupQueryResult.null", userWhMap.toString());
                    }
                } else {
                    logger.error(CODE + "queryDepartempInfo.supQueryResult.null", empMap.toString());
                }
            }
        } else {
            logger.error(CODE + "queryDepartempInfo.departempResult.null", paramMap.toString());
            return null;
        }
        return departempResult;
    }

    /**
     * 查询本公司未分配部门的员工
     *
     * @param request
     * @return List<OrgEmployeeReDomain>
     */
    @RequestMapping(value = "queryEmployeeUnassignedByC.json", name = "查询公司未分配部门员工")
    @ResponseBody
    public List<OrgEmployeeReDomain> queryEmployeeUnassignedByC(HttpServletRequest request) {
        //当前登陆用户的信息
        UserSession userSession = getUserSession(request);
        // Same as queryEmployeeUnassigned but driven by the session user, and it also leaves out
        // employees whose position code equals one fixed code.
        String userCode = userSession.getUserCode();
        if (StringUtils.isBlank(userCode)) {
            logger.error(CODE + ".queryEmployeeUnassignedByC", "userCode is null");
            return null;
        }
        String tenantCode = getTenantCode(request);

        //根据登陆用户的userCode查询当前用户的员工信息
        Map<String, Object> usermap = new HashMap<String, Object>();
        usermap.put("userCode", userCode);
        usermap.put("tenantCode", tenantCode);
        List<OrgEmployeeReDomain> orgEmployee = orgEmployeeService
                .queryEmployeePage(usermap).getList();

        if (null != orgEmployee && orgEmployee.size() > 0) {
            OrgEmployeeReDomain orgEmployeeReDomain = orgEmployee.get(0);
            //根据本公司的companyCode查询所有员工信息
            Map<String, Object> orgEmployeemap = new HashMap<String, Object>();
            orgEmployeemap.put("companyCode", orgEmployeeReDomain.getCompanyCode());
            orgEmployeemap.put("tenantCode", tenantCode);
            // All employees of the caller's company are loaded and filtered in memory against the
            // company's link rows.
            List<OrgEmployeeReDomain> orgEmployeeList = orgEmployeeService
                    .queryEmployeePage(orgEmployeemap).getList();

            if (null != orgEmployeeList && orgEmployeeList.size() > 0) {
                //根据本公司的companyCode查询所有部门人员信息
                Map<String, Object> departempmap = new HashMap<String, Object>();
                departempmap.put("companyCode", orgEmployeeReDomain.getCompanyCode());
                departempmap.put("tenantCode", tenantCode);
                List<OrgDepartempReDomain> departempList = orgDepartService
                        .queryDepartempPage(departempmap).getList();

                //将已经在部门下的员工放进map
                Map<String, String> employeecodemap = new HashMap<>();
                if (null != departempList && departempList.size() > 0) {
                    for (OrgDepartempReDomain orgDepartempReDomain : departempList) {
                        if (StringUtils.isNotBlank(orgDepartempReDomain.getEmployeeCode())) {
                            employeecodemap.put(orgDepartempReDomain.getEmployeeCode(),
                                    orgDepartempReDomain.getEmployeeCode());
                        }
                    }
                }
                List<OrgEmployeeReDomain> employeeList = new ArrayList<>();
                for (OrgEmployeeReDomain employeeReDomain : orgEmployeeList) {
                    // && binds tighter than ||, so a row is skipped when it is linked to a
                    // department, or when its position code matches the literal regardless of
                    // links. Example: an unlinked employee with that position code is still left
                    // out.
                    if (!employeecodemap.isEmpty() && StringUtils.isNotBlank(employeecodemap.get(employeeReDomain.getEmployeeCode()))
                            || "1200001".equals(employeeReDomain.getPositionCode())) {
                        continue;
                    }
                    employeeList.add(employeeReDomain);
                }
                return employeeList;
            } else {
                logger.error(CODE + ".queryEmployeeUnassignedByC", "orgEmployeeList is null");
                return null;
            }
        } else {
            logger.error(CODE + ".queryEmployeeUnassignedByC", "orgEmployee is null");
            return null;
        }
    }

    /**
     * 根据公司Code查询员工服务分页列表
     */
    @RequestMapping(value = "queryEmployeePageByCompanyCodeByLP.json", name = "根据公司Code查询员工服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageByCompanyCodeByLP(HttpServletRequest request, String companyCode) {
        return queryCompanyEmployeeByCommon(request, companyCode);
    }

    @RequestMapping(value="saveEmployeeByUser.json",name="增加员工时增加操作员")
    @ResponseBody
    public HtmlJsonReBean saveEmployeeByUser(HttpServletRequest request,OrgEmployeeDomain orgEmployeeDomain){
        // Creates an account for a phone that has none, then an employee in the company owning the
        // submitted position, and finally sets the account's role from that position. Any failing
        // step returns a plain failure bean, and earlier steps are not rolled back.
        if (null==orgEmployeeDomain){
            logger.error(CODE+".saveEmployeeByUser","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        String tenantCode=this.getTenantCode(request);
        String userPcode=this.getMerchantCode(request);
        Map<String,Object>map=new HashMap<>();
        map.put("userPhone",orgEmployeeDomain.getEmployeePhone());
        map.put("tenantCode",tenantCode);
        List<UmUserReDomainBean>userList=userService.queryUserPage(map).getList();
        if (null!=userList && userList.size()>0){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"添加失败");
        }else{
            String channelCode=BaseInterUtil.getChannelCode(request);
            String channelName=BaseInterUtil.getChannelName(channelCode,getTenantCode(request));
            UmUserDomainBean umUserDomainBean=new UmUserDomainBean();
            umUserDomainBean.setUserName(orgEmployeeDomain.getEmployeePhone());
            umUserDomainBean.setUserPhone(orgEmployeeDomain.getEmployeePhone());
            umUserDomainBean.setUserPwsswd(orgEmployeeDomain.getUserPwsswd());
            umUserDomainBean.setUserType(1);
            umUserDomainBean.setUserPcode(userPcode);
            umUserDomainBean.setTenantCode(tenantCode);
            umUserDomainBean.setUserinfoChannelcode(channelCode);
            umUserDomainBean.setUserinfoChannelname(channelName);
            // saveUser's dataObj is expected to hold the saved account as JSON; a null or blank
            // dataObj counts as failure.
            HtmlJsonReBean htmlJsonReBean=userService.saveUser(umUserDomainBean);
            if(null!=htmlJsonReBean && null!=htmlJsonReBean.getDataObj() && !StringUtils.isBlank(htmlJsonReBean.getDataObj().toString())){
                Object result=htmlJsonReBean.getDataObj();
                UmUserDomainBean user=JsonUtil.buildNonDefaultBinder().getJsonToObject(result.toString(),UmUserDomainBean.class);
                String userCode=user.getUserCode();
                if (StringUtils.isBlank(userCode)){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"添加失败");
                }else{
                    // The position decides the company: companyCode, position code and name all
                    // come from the stored position, not from the form.
                    OrgPositionReDomain orgPositionReDomain=orgPositionService.getPositionByCode(tenantCode,orgEmployeeDomain.getPositionCode());
                    if (null == orgPositionReDomain) {
                        logger.error(CODE+".orgPositionReDomain","没有职位");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"添加失败");
                    }
                    orgEmployeeDomain.setUserCode(userCode);
                    // userinfoCode is the merchant code of the request, the same value set as the
                    // new account's pcode.
                    orgEmployeeDomain.setUserinfoCode(userPcode);
                    orgEmployeeDomain.setCompanyCode(orgPositionReDomain.getCompanyCode());
                    orgEmployeeDomain.setPositionCode(orgPositionReDomain.getPositionCode());
                    orgEmployeeDomain.setPositionName(orgPositionReDomain.getPositionName());
                    orgEmployeeDomain.setChannelCode(channelCode);
                    orgEmployeeDomain.setChannelName(channelName);
                    orgEmployeeDomain.setTenantCode(tenantCode);
                    HtmlJsonReBean employee=orgEmployeeService.saveEmployee(orgEmployeeDomain);
                    if (null==employee){
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"添加失败");
                    }else {
                        // The employee save is judged by its sysRecode being success before the
                        // role update runs.
                        if (employee.getSysRecode().equals("success")){
                            //修改用户权限
                            Map<String,Object>usermap=new HashMap<>();
                            usermap.put("userCode",userCode);
                            usermap.put("tenantCode",tenantCode);
                            List<UmUserReDomainBean>userlist=userService.queryUserPage(usermap).getList();
                            if (null!=userlist && userlist.size()>0){
                                UmUserReDomainBean umUserBean=userlist.get(0);
                                // A fresh bean with just the user id, role code, pcode and tenant
                                // is sent to updateUser rather than the loaded account, and its
                                // result is the endpoint's answer.
                                UmUserReDomainBean userBean = new UmUserReDomainBean();
                                userBean.setUserId(umUserBean.getUserId());
                                userBean.setRoleCode(orgPositionReDomain.getRoleCode());
                                userBean.setUserPcode(umUserBean.getUserPcode());
                                userBean.setTenantCode(tenantCode);
                                return userService.updateUser(userBean);
                            }else {
                                logger.error(CODE+".saveEmployeeByUser","userlist is null");
                                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
                            }
                        }else {
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"添加失败");
                        }
                    }
                }
            }else{
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"添加失败");
            }
        }
    }
    @RequestMapping(value = "queryCompanyEmployeeByPC.json",name = "PC查询公司员工服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryCompanyEmployeeByPC(HttpServletRequest request){
        UserSession userSession =getUserSession(request);
        // Uses the session's companyCode; a session without one makes the helper return null.
        String companyCode= userSession.getCompanyCode();
        return queryCompanyEmployeeByCommon(request,companyCode);
    }

    @RequestMapping(value="updateDepartempByPC.json",name="PC更新员工部门")
    @ResponseBody
    public HtmlJsonReBean updateDepartempByPC(HttpServletRequest request, String params) {
        return updateDepartempByCommon(request, params);
    }

    @RequestMapping(value="updateGroupempByPC.json",name="PC更新员工群组")
    @ResponseBody
    public HtmlJsonReBean updateGroupempByPC(HttpServletRequest request, String params) {
        return updateGroupempByCommon(request, params);
    }


    /**
     * Runs the employee query, then enriches rows in one of three ways. exportFlag true attaches
     * the first department link and first group link of each row. A notDepartFlag key of any value
     * returns rows unchanged. Otherwise each row gets its department records and warehouse
     * bindings.
     */
    private SupQueryResult<OrgEmployeeReDomain> queryEmployeePageByCommon(HttpServletRequest request,Map<String,Object>param){
        SupQueryResult<OrgEmployeeReDomain>orgEmployeeReDomainSupQueryResult=orgEmployeeService.queryEmployeePage(param);
        // exportFlag is read as text and parsed with Boolean.valueOf, which is true only for true
        // in any letter case; an absent value or any other text means false.
        String exportFlag=(null!=param && null!=param.get("exportFlag"))?(String)param.get("exportFlag"):"false";
        Boolean flag=Boolean.valueOf(exportFlag);
        if (flag){
            if(null!=orgEmployeeReDomainSupQueryResult && ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())){
                List<OrgEmployeeReDomain>list=orgEmployeeReDomainSupQueryResult.getList();
                Map<String,Object>map=new HashMap<>();
                map.put("tenantCode",getTenantCode(request));
                // map keeps the request tenant and is reused, with employeeCode overwritten for
                // each row.
                for (OrgEmployeeReDomain employee:list){
                    map.put("employeeCode",employee.getEmployeeCode());
                    //查询部门
                    SupQueryResult<OrgDepartempReDomain>orgDepartempReDomain=orgDepartService.queryDepartempPage(map);
                    if (null!=orgDepartempReDomain && ListUtil.isNotEmpty(orgDepartempReDomain.getList())){
                        employee.setOrgDepartempDomain(orgDepartempReDomain.getList().get(0));
                    }
                    //查询群组
                    SupQueryResult<OrgGroupempReDomain>orgGroupempReDomain=orgGroupService.queryGroupempPage(map);
                    if (null!=orgGroupempReDomain && ListUtil.isNotEmpty(orgGroupempReDomain.getList())){
                        employee.setOrgGroupempDomain(orgGroupempReDomain.getList().get(0));
                    }
                }
            }
            return orgEmployeeReDomainSupQueryResult;
        }
        // Only the key's presence is checked, so notDepartFlag=false also skips the enrichment.
        if (param.containsKey("notDepartFlag")){
            //不需要查department信息
            return orgEmployeeReDomainSupQueryResult;
        }
        List<OrgEmployeeReDomain> list=orgEmployeeReDomainSupQueryResult.getList();
        Map departMap=new HashMap();
        Map whUserWhMap=new HashMap();
        for (OrgEmployeeReDomain o:list) {
            departMap.put("employeeCode",o.getEmployeeCode());
            departMap.put("tenantCode",o.getTenantCode());
            SupQueryResult<OrgDepartempReDomain> orgDepartempReDomainSupQueryResult=orgDepartService.queryDepartempPage(departMap);
            if (ListUtil.isNotEmpty(orgDepartempReDomainSupQueryResult.getList())){
                List<OrgDepartempReDomain> departempList=orgDepartempReDomainSupQueryResult.getList();
                if (null != departempList) {
                    Map<String,Object> departmap=new HashMap<>();
                    List<OrgDepartReDomain>orgdepartList=new ArrayList<>();
                    for (OrgDepartempReDomain orgDepartemp : departempList) {
                        departmap.put("departCode",orgDepartemp.getDepartCode());
                        departmap.put("tenantCode",o.getTenantCode());
                        // Each linked department is resolved to its record; one missing department
                        // makes the whole page null.
                        List<OrgDepartReDomain> departList = orgDepartService.queryDepartPage(departmap).getList();
                        if (null != departList && departList.size() > 0) {
                            OrgDepartReDomain orgDepartReDomain = departList.get(0);
                            orgdepartList.add(orgDepartReDomain);
                        } else {
                            logger.error(CODE + ".getEmployeePageByCode", "orgGroupReDomain is null");
                            return null;
                        }
                    }
                    o.setDepartList(orgdepartList);
                }
                // Only the first link's department is used for warehouse bindings, even when the
                // employee belongs to several departments.
                whUserWhMap.put("departCode", departempList.get(0).getDepartCode()); // 部门编码
                whUserWhMap.put("userCode", o.getUserCode()); // 用户编码
                List<WhUserwhReDomain> whUserWhReDomains = orgEmployeeService.queryWaUserWhInfo(whUserWhMap).getList();
                if (ListUtil.isNotEmpty(whUserWhReDomains)) {
                    o.setWhUserWhList(whUserWhReDomains);
                }
            }
        }
        return orgEmployeeReDomainSupQueryResult;
    }

    /**
     * Adds companyCode, order and fuzzy to the request parameters, so a companyCode request
     * parameter is overridden. A blank company yields null without a query.
     */
    private SupQueryResult<OrgEmployeeReDomain> queryCompanyEmployeeByCommon(HttpServletRequest request,String companyCode){
        if (StringUtils.isBlank(companyCode)) {
            logger.error(CODE+".queryCompanyEmployeeByCommon","companyCode is null");
            return null;
        }
        Map<String,Object>param=this.assemMapParam(request);
        param.put("companyCode",companyCode);
        param.put("order", true);
        param.put("fuzzy",true);
        return orgEmployeeService.queryEmployeePage(param);
    }

    /**
     * Replaces an employee's department links. The default department position comes from the flag
     * setting of type department, with the shared-tenant fallback, and must exist in the
     * employee's company. New link rows are built first, then every existing link is deleted, then
     * the new rows are saved and, on success, the user's role is set to the position's role.
     */
    private HtmlJsonReBean updateDepartempByCommon(HttpServletRequest request, String params) {
        if (StringUtils.isBlank(params)) {
            logger.error(CODE+".params","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
        }
        // params is a JSON string; the parsed employee supplies company, employee, user and
        // userinfo codes for the new rows.
        OrgEmployeeDomain orgEmployeeDomain=JsonUtil.buildNormalBinder().getJsonToObject(params, OrgEmployeeDomain.class);
        String tenantCode=getTenantCode(request);
        //查询配置中默认职位
        Map<String,Object>ddmap=new HashMap<>();
        ddmap.put("flagSettingScope","default");
        ddmap.put("flagSettingType","department");
        ddmap.put("tenantCode",tenantCode);
        List<DdFalgSettingReDomain>ddList=ddFalgSettingService.queryFalgSettingPage(ddmap).getList();
        if (null==ddList || ddList.size()<=0){
            ddmap.put("tenantCode","00000000");
            ddList=ddFalgSettingService.queryFalgSettingPage(ddmap).getList();
        }
        if (null!=ddList && ddList.size()>0){
            String positionName=ddList.get(0).getFlagSettingInfo();
            Map<String,Object>positionmap=new HashMap<>();
            positionmap.put("positionName",positionName);
            positionmap.put("companyCode",orgEmployeeDomain.getCompanyCode());
            positionmap.put("tenantCode",tenantCode);
            List<OrgPositionReDomain>pList=orgPositionService.queryPositionPage(positionmap).getList();
            if (null!=pList && pList.size()>0){
                OrgPositionReDomain orgPosition=pList.get(0);
                //添加部门信息
                List<OrgDepartDomain>departList=orgEmployeeDomain.getOrgdepartList();
                List<OrgDepartempDomain>orgdepartList=new ArrayList<>();
                String channelCode=BaseInterUtil.getChannelCode(request);
                String channelName=BaseInterUtil.getChannelName(channelCode,getTenantCode(request));
                // Building the rows before any deletion means a null entry in orgdepartList fails
                // the call with the existing links untouched.
                for (OrgDepartDomain orgDepartDomain:departList){
                    if (null==orgDepartDomain){
                        logger.error(CODE+".updateEmployeeByDepartempCode","orgDepartDomain is null");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
                    }
                    OrgDepartempDomain orgDepartempDomain=new OrgDepartempDomain();
                    orgDepartempDomain.setDepartCode(orgDepartDomain.getDepartCode());
                    orgDepartempDomain.setCompanyCode(orgEmployeeDomain.getCompanyCode());
                    orgDepartempDomain.setEmployeeCode(orgEmployeeDomain.getEmployeeCode());
                    orgDepartempDomain.setEmployeeName(orgEmployeeDomain.getEmployeeName());
                    orgDepartempDomain.setPositionCode(orgPosition.getPositionCode());
                    orgDepartempDomain.setPositionName(orgPosition.getPositionName());
                    orgDepartempDomain.setUserinfoCode(orgEmployeeDomain.getUserinfoCode());
                    orgDepartempDomain.setAppmanageIcode(orgEmployeeDomain.getAppmanageIcode());
                    orgDepartempDomain.setTenantCode(tenantCode);
                    orgDepartempDomain.setChannelCode(channelCode);
                    orgDepartempDomain.setChannelName(channelName);
                    orgdepartList.add(orgDepartempDomain);
                }
                //删除部门
                Map<String,Object>departempmap=new HashMap<>();
                departempmap.put("employeeCode",orgEmployeeDomain.getEmployeeCode());
                departempmap.put("tenantCode",tenantCode);
                List<OrgDepartempReDomain>departempList=orgDepartService.queryDepartempPage(departempmap).getList();
                if (null!=departempList){
                    for (OrgDepartempReDomain departempReDomain:departempList){
                        orgDepartService.deleteDepartempByCode(tenantCode,departempReDomain.getDepartempCode());
                    }
                }
                HtmlJsonReBean departemp=orgDepartService.saveDepartempBatch(orgdepartList);
                if (null==departemp){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"添加失败");
                }else{
                    // sysRecode success is the marker checked here. The role update goes through a
                    // bean holding only the user id, role code, pcode and tenant.
                    if (departemp.getSysRecode().equals("success")){
                        //修改用户权限
                        UmUserReDomainBean user=userService.getUserByUserCode(orgEmployeeDomain.getUserCode(),tenantCode);
                        if (null==user){
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"添加失败");
                        }else {
                            UmUserDomainBean umUserDomainBean=new UmUserDomainBean();
                            umUserDomainBean.setUserId(user.getUserId());
                            umUserDomainBean.setRoleCode(orgPosition.getRoleCode());
                            umUserDomainBean.setUserPcode(user.getUserPcode());
                            umUserDomainBean.setTenantCode(tenantCode);
                            return userService.updateUser(umUserDomainBean);
                        }
                    }else{
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"添加失败");
                    }
                }
            }else{
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"添加失败");
            }
        }else{
            logger.error(CODE+".updateDepartempByCode","ddList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
    }

    /**
     * Group counterpart of updateDepartempByCommon. The default position comes from the group-type
     * flag setting; new group-link rows are built from orggroupList, all current group links are
     * deleted, the batch is saved, and then the user's role is set to the position's role.
     */
    private HtmlJsonReBean updateGroupempByCommon(HttpServletRequest request, String params) {
        if (StringUtils.isBlank(params)) {
            logger.error(CODE + ".params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        OrgEmployeeDomain orgEmployeeDomain = JsonUtil.buildNormalBinder().getJsonToObject(params, OrgEmployeeDomain.class);
        String tenantCode = this.getTenantCode(request);

        Map<String, Object> ddmap = new HashMap<>();
        ddmap.put("flagSettingScope", "default");
        ddmap.put("flagSettingType", "group");

        ddmap.put("tenantCode", tenantCode);
        List<DdFalgSettingReDomain> ddList = ddFalgSettingService.queryFalgSettingPage(ddmap).getList();
        if (null == ddList || ddList.size() <= 0) {
            ddmap.put("tenantCode", "00000000");
            ddList = ddFalgSettingService.queryFalgSettingPage(ddmap).getList();
        }

        //获取系统设置的默认职位名称
        if (null != ddList && ddList.size() > 0) {
            String positionName = ddList.get(0).getFlagSettingInfo();
            Map<String, Object> positionmap = new HashMap<>();
            positionmap.put("positionName", positionName);
            positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
            positionmap.put("tenantCode", tenantCode);
            List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(positionmap).getList();
            if (null != pList && pList.size() > 0) {
                OrgPositionReDomain orgPosition = pList.get(0);
                List<OrgGroupDomain> groupList = orgEmployeeDomain.getOrggroupList();
                List<OrgGroupempDomain> orggroupempList = new ArrayList<OrgGroupempDomain>();
                String channelCode = BaseInterUtil.getChannelCode(request);
                String channelName = BaseInterUtil.getChannelName(channelCode, this.getTenantCode(request));

                // As with departments, a null entry aborts before any existing group link is
                // removed.
                for (OrgGroupDomain orgGroupDomain : groupList) {
                    if (null == orgGroupDomain) {
                        logger.error(CODE + ".updateGroupempByCode", "orgGroupDomain is null");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
                    }

                    OrgGroupempDomain orgGroupempDomain = new OrgGroupempDomain();
                    orgGroupempDomain.setEmployeeCode(orgEmployeeDomain.getEmployeeCode());
                    orgGroupempDomain.setEmployeeName(orgEmployeeDomain.getEmployeeName());
                    orgGroupempDomain.setGroupCode(orgGroupDomain.getGroupCode());
                    orgGroupempDomain.setCompanyCode(orgEmployeeDomain.getCompanyCode());
                    orgGroupempDomain.setPositionCode(orgPosition.getPositionCode());
                    orgGroupempDomain.setPositionName(orgPosition.getPositionName());
                    orgGroupempDomain.setAppmanageIcode(orgEmployeeDomain.getAppmanageIcode());
                    orgGroupempDomain.setUserinfoCode(orgEmployeeDomain.getUserinfoCode());
                    orgGroupempDomain.setTenantCode(tenantCode);
                    orgGroupempDomain.setChannelCode(channelCode);
                    orgGroupempDomain.setChannelName(channelName);
                    orggroupempList.add(orgGroupempDomain);
                }

                Map<String, Object> groupempmap = new HashMap<>();
                groupempmap.put("employeeCode", orgEmployeeDomain.getEmployeeCode());
                groupempmap.put("tenantCode", tenantCode);
                // Removal precedes the batch save, so a failed save leaves the employee without
                // group links.
                List<OrgGroupempReDomain> groupempList = orgGroupService.queryGroupempPage(groupempmap).getList();
                // 删除分组
                if (null != groupempList) {
                    for (OrgGroupempReDomain orgGroupempReDomain : groupempList) {
                        orgGroupService.deleteGroupempByCode(tenantCode, orgGroupempReDomain.getGroupempCode());
                    }
                }
                HtmlJsonReBean groupemp = orgGroupService.saveGroupempBatch(orggroupempList);

                if (null != groupemp && "success".equals(groupemp.getSysRecode())) {
                    UmUserReDomainBean user = userService.getUserByUserCode(orgEmployeeDomain.getUserCode(), tenantCode);
                    if (null == user) {
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
                    }
                    UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
                    umUserDomainBean.setUserId(user.getUserId());
                    umUserDomainBean.setRoleCode(orgPosition.getRoleCode());
                    umUserDomainBean.setUserPcode(user.getUserPcode());
                    umUserDomainBean.setTenantCode(tenantCode);
                    return userService.updateUser(umUserDomainBean);
                } else {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
                }
            } else {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
            }
        } else {
            logger.error(CODE + ".updateGroupempByCode", "ddList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    }


    /**
     * 根据公司Code查询员工服务分页列表
     */
    @RequestMapping(value = "queryEmployeePageByCompanyCodeForSmallB.json", name = "小B端根据公司Code查询员工服务分页列表")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageByCompanyCodeForSmallB(HttpServletRequest request,String companyCode) {
        return this.queryCompanyEmployeeByCommon(request, companyCode);
    }

    /**
     * 缓存
     */
    @RequestMapping(value = "queryEmployeeLoadCache.json", name = "员工")
    @ResponseBody
    public HtmlJsonReBean queryEmployeeLoadCache() {
        return orgEmployeeService.queryEmployeeLoadCache();
    }


    /**
     * 查询员工分页列表通过用户code
     */
    @RequestMapping(value = "queryEmployeePageForUserinfoCode.json", name = "查询员工分页列表通过用户code")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageForUserinfoCode(HttpServletRequest request, String userinfoCode) {
        // Looks up the given userinfo and lists employees whose userinfoCode is that userinfo's
        // parent code, together with the request filters. A blank code or a userinfo without a
        // parent gives null.
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        String tenantCode = this.getTenantCode(request);
        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(userinfoCode, tenantCode);
        if (null != userinfoByCode && !StringUtils.isBlank(userinfoByCode.getUserinfoParentCode())) {
            Map<String, Object> param = this.assemMapParam(request);
            if (null != param) {
                param.put("order", true);
                param.put("fuzzy", true);
            }
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tenantCode", tenantCode);
            map.put("userinfoCode", userinfoByCode.getUserinfoParentCode());
            // putAll overrides any tenantCode or userinfoCode the request carried.
            param.putAll(map);
            return orgEmployeeService.queryEmployeePage(param);
        }
        return null;
    }

    /**
     * 批量更新员工
     */
    @RequestMapping(value = "updateEmployees.json", name = "添加部门员工")
    @ResponseBody
    public HtmlJsonReBean updateEmployees(HttpServletRequest request, String paramStr) {
        // Bulk update from a JSON array keyed by employeeId. Company and tenant are taken from
        // each stored employee, so a row cannot move an employee, and channel fields come from the
        // request.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveGroupemps", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OrgEmployeeDomain> orgEmployeeDomainList = JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr, OrgEmployeeDomain.class);
        if (orgEmployeeDomainList == null || ListUtil.isEmpty(orgEmployeeDomainList)) {
            logger.error(CODE + ".updateEmployees", JsonUtil.buildNormalBinder().toJson(paramStr));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "orgEmployeeDomainList is null");
        }

        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, this.getTenantCode(request));
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        // Rows are updated in order. An unknown id stops the loop with an error while earlier rows
        // stay updated. The returned bean is the result of the last update only, so an earlier
        // failure is not reported.
        for (OrgEmployeeDomain orgEmployeeDomain : orgEmployeeDomainList) {
            OrgEmployeeReDomain employee = orgEmployeeService.getEmployee(orgEmployeeDomain.getEmployeeId());
            if (null != employee) {
                orgEmployeeDomain.setCompanyCode(employee.getCompanyCode());
                orgEmployeeDomain.setTenantCode(employee.getTenantCode());
                orgEmployeeDomain.setChannelCode(channelCode);
                orgEmployeeDomain.setChannelName(channelName);
                htmlJsonReBean = orgEmployeeService.updateEmployee(orgEmployeeDomain);
            } else {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "员工不存在");
            }
        }
        return htmlJsonReBean;
    }

    /**
     * 增加员工部门服务
     */
    @RequestMapping(value = "saveEmployeeDeptPlus.json", name = "增加员工部门服务")
    @ResponseBody
    public HtmlJsonReBean saveEmployeeDeptPlus(HttpServletRequest request, String paramStr) {
        // Saves one employee from JSON and then its department links from orgdepartempList. Each
        // link is stamped with the new employee code taken from the save result's dataObj, the
        // tenant and the channel.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OrgEmployeeDomain orgEmployeeDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OrgEmployeeDomain.class);
        String tenantCode = this.getTenantCode(request);
        orgEmployeeDomain.setTenantCode(tenantCode);
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, this.getTenantCode(request));
        orgEmployeeDomain.setChannelCode(channelCode);
        orgEmployeeDomain.setChannelName(channelName);
        HtmlJsonReBean employee = orgEmployeeService.saveEmployee(orgEmployeeDomain);
        if (null != employee && employee.isSuccess()) {
            Map<String, Object> map = new HashMap<>();
            map.put("employeeOcode", orgEmployeeDomain.getEmployeeOcode());
            // The query by employeeOcode only acts as a gate: its rows are not used, and a
            // non-null result lets the link batch be saved.
            SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomain = orgEmployeeService.queryEmployeePage(map);
            List<OrgDepartempDomain> orgdepartempList = orgEmployeeDomain.getOrgdepartempList();
            String employeeCode = (String) employee.getDataObj();
            // A missing link list returns an error although the employee row has already been
            // saved.
            if (orgdepartempList == null) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "orgdepartempList 为空");
            }
            for (OrgDepartempDomain orgDepartempDomain : orgdepartempList) {
                orgDepartempDomain.setEmployeeCode(employeeCode);
                orgDepartempDomain.setTenantCode(tenantCode);
                orgDepartempDomain.setChannelCode(channelCode);
                orgDepartempDomain.setChannelName(channelName);
            }
            if (orgEmployeeReDomain != null) {
                orgDepartService.saveDepartempBatch(orgdepartempList);
            }
            // The link batch result is not checked; the answer is a plain default bean once the
            // employee is saved.
            return new HtmlJsonReBean();
        } else {
            return employee;
        }
    }


    /**
     * 更新部门员工服务
     */
    @RequestMapping(value = "updateEmployeeToDeparts.json", name = "更新部门员工服务")
    @ResponseBody
    public HtmlJsonReBean updateEmployeeToDeparts(HttpServletRequest request, String paramStr) {

        // Updates an employee and replaces its department links, then sets the user's role from
        // the submitted position. positionCode is required because that last step reads the
        // position's role.
        OrgEmployeeDomain orgEmployeeDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OrgEmployeeDomain.class);
        if (null == orgEmployeeDomain) {
            logger.error(CODE + ".updateEmployeeToDepart", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (StringUtils.isBlank(orgEmployeeDomain.getPositionCode())) {
            logger.error(CODE + ".updateEmployeeToDepart", "positionCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "职位代码为空");
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        String tenantCode = this.getTenantCode(request);
        orgEmployeeDomain.setTenantCode(tenantCode);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("employeeCode", orgEmployeeDomain.getEmployeeCode());
        map.put("tenantCode", tenantCode);
        // The employee update runs first, and only an error sysRecode stops the flow. The old
        // links are then deleted one by one with their results unchecked.
        htmlJsonReBean = orgEmployeeService.updateEmployee(orgEmployeeDomain);

        if ("error".equals(htmlJsonReBean.getSysRecode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改员工失败！！");
        }
        // 把原来的部门信息删除
        SupQueryResult<OrgDepartempReDomain> orgDepartempReDomain = orgDepartService.queryDepartempPage(map);
        List<OrgDepartempReDomain> orgDepartempReDomains = orgDepartempReDomain.getList();
        if (ListUtil.isNotEmpty(orgDepartempReDomains)) {
            for (OrgDepartempReDomain orgdept : orgDepartempReDomains) {
                orgDepartService.deleteDepartemp(orgdept.getDepartempId());
            }
        }

        // 增加部门员工并修改角色权限
        OrgEmployeeReDomain orgEmployeeReDomain = orgEmployeeService.getEmployeeByCode(tenantCode, orgEmployeeDomain.getEmployeeCode());
        if (ListUtil.isNotEmpty(orgEmployeeDomain.getOrgdepartempList())) {
            for (OrgDepartempDomain empDepart : orgEmployeeDomain.getOrgdepartempList()) {
                empDepart.setTenantCode(this.getTenantCode(request));
                empDepart.setOrgUsercode(orgEmployeeReDomain.getUserCode());
                empDepart.setPositionCode(orgEmployeeReDomain.getPositionCode());
                empDepart.setPositionName(orgEmployeeReDomain.getPositionName());
                empDepart.setUserinfoCode(orgEmployeeReDomain.getUserinfoCode());
            }
            htmlJsonReBean = orgDepartService.saveDepartempBatch(orgEmployeeDomain.getOrgdepartempList());
            if ("error".equals(htmlJsonReBean.getSysRecode())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加员工部门失败！！");
            }
        }
        logger.debug("orgEmployeeReDomain+++" + JsonUtil.buildNormalBinder().toJson(orgEmployeeReDomain));

        if (StringUtils.isNotBlank(orgEmployeeDomain.getPositionCode())) {// 更新user角色权限
            // The account's role becomes the role of the submitted position, looked up by code
            // within the tenant.
            OrgPositionReDomain orgPositionReDomain = orgPositionService.getPositionByCode(tenantCode, orgEmployeeDomain.getPositionCode());
            UmUserReDomainBean userByUserCode = userService.getUserByUserCode(orgEmployeeReDomain.getUserCode(), tenantCode);
            logger.error("orgPositionReDomain+++" + JsonUtil.buildNormalBinder().toJson(orgPositionReDomain));
            logger.error("userByUserCode+++" + JsonUtil.buildNormalBinder().toJson(userByUserCode));
            if (null == userByUserCode) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户不存在！！");
            }
            userByUserCode.setRoleCode(orgPositionReDomain.getRoleCode());
            htmlJsonReBean = userService.updateUser(userByUserCode);
            if ("error".equals(htmlJsonReBean.getSysRecode())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改用户role失败！！");
            }
        }

        return new HtmlJsonReBean();
    }

	@RequestMapping(value = "saveEmployeePlusStr.json", name = "增加员工服务")
	@ResponseBody
	public HtmlJsonReBean saveEmployeePlusStr(HttpServletRequest request, String orgEmployeeDomainStr) {
		// Creates an employee from JSON with a required company, position, phone and department
		// link list. When no userCode is given, an account is created first, the employee is
		// saved, the account is updated with the employee code, and the link rows are stamped. The
		// link batch is then saved in both cases.
		Map<String, Object> param = assemMapParam(request);
		if (StringUtils.isBlank(orgEmployeeDomainStr)) {
			logger.error(CODE + ".saveEmployeePlusStr", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		OrgEmployeeDomain orgEmployeeDomain = JsonUtil.buildNormalBinder().getJsonToObject(orgEmployeeDomainStr,
				OrgEmployeeDomain.class);
		if (null == orgEmployeeDomain) {
			logger.error(CODE + ".saveEmployeePlusStr", "orgEmployeeDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if (ListUtil.isEmpty(orgEmployeeDomain.getOrgdepartempList())) {
			logger.error(CODE + ".saveEmployeePlusStr", "orgdepartempList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if (StringUtils.isBlank(orgEmployeeDomain.getCompanyCode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "companyCode为空");
		}
		if (StringUtils.isBlank(orgEmployeeDomain.getPositionCode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "positionCode为空");
		}
		if (StringUtils.isBlank(orgEmployeeDomain.getEmployeePhone())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "员工域账号为空");
		}
		//判断域账号重复
		param.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
		SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQuer = orgEmployeeService.queryEmployeePage(param);
		if (null != orgEmployeeReDomainSupQuer && ListUtil.isNotEmpty(orgEmployeeReDomainSupQuer.getList())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "员工域账号重复");
		}

		param.remove("employeePhone");
		param.put("positionCode", orgEmployeeDomain.getPositionCode());
		// The first position returned supplies the role code for a new account.
		List<OrgPositionReDomain> pList = orgPositionService.queryPositionPage(param).getList();
		if (ListUtil.isEmpty(pList)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败为空");
		}

		UserSession userSession = getUserSession(request);
		// The session user's pcode becomes the new account's pcode and, after saving, the
		// employee's userinfoCode.
		String pCode = userSession.getUserPcode();

		orgEmployeeDomain.setTenantCode(getTenantCode(request));

		String channelCode = BaseInterUtil.getChannelCode(request);
		String channelName = BaseInterUtil.getChannelName(channelCode, getTenantCode(request));

		orgEmployeeDomain.setChannelCode(channelCode);
		orgEmployeeDomain.setChannelName(channelName);

		// 若添加员工的时候没有用户编码，则涉及到同时添加用户跟部门员工
		if (StringUtils.isBlank(orgEmployeeDomain.getUserCode())) {
			// 先添加用户，再添加员工
			UmUserDomainBean umUserDomainBean = new UmUserDomainBean();

			umUserDomainBean.setCompanyCode(orgEmployeeDomain.getCompanyCode());
			umUserDomainBean.setTenantCode(orgEmployeeDomain.getTenantCode());
			umUserDomainBean.setUserEmial(orgEmployeeDomain.getEmployeeEmail());
			umUserDomainBean.setUserinfoType(1);
			umUserDomainBean.setRoleCode(pList.get(0).getRoleCode());
			umUserDomainBean.setUserPwsswd(orgEmployeeDomain.getUserPwsswd());
			umUserDomainBean.setUserPhone(orgEmployeeDomain.getEmployeePhone());
			umUserDomainBean.setUserRelname(orgEmployeeDomain.getEmployeeName());
			umUserDomainBean.setUserPcode(pCode);
			umUserDomainBean.setUserinfoChannelcode(channelCode);
			umUserDomainBean.setUserinfoChannelname(channelName);

			//判断域账号重复
			param.remove("positionCode");
			param.put("userPhone", orgEmployeeDomain.getEmployeePhone());
			SupQueryResult<UmUserReDomainBean> userinfoReDomainBeanSupQueryResult = userService.queryUserPage( param);
			if (null != userinfoReDomainBeanSupQueryResult && ListUtil.isNotEmpty(userinfoReDomainBeanSupQueryResult.getList())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "员工域账号重复!!!");
			}
			param.remove("userPhone");
			param.put("userEmial", orgEmployeeDomain.getEmployeeEmail());
			SupQueryResult<UmUserReDomainBean> userinfoReDomainBeanSupQuery = userService.queryUserPage( param);
			if (null != userinfoReDomainBeanSupQuery && ListUtil.isNotEmpty(userinfoReDomainBeanSupQuery.getList())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "员工邮箱重复!!!");
			}

			// saveUmuserStr returns the saved account as JSON in dataObj; it is parsed to read the
			// generated userCode.
			HtmlJsonReBean htmlJsonReBean = this.saveUmuserStr(umUserDomainBean);
			if (null == htmlJsonReBean || StringUtils.isBlank(htmlJsonReBean.getDataObj().toString())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
			}
			Object result = htmlJsonReBean.getDataObj();

			UmUserDomainBean user = JsonUtil.buildNonDefaultBinder().getJsonToObject(result.toString(), UmUserDomainBean.class);

			String userCode = user.getUserCode();
			if (StringUtils.isBlank(userCode)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加失败");
			}

			// 保存员工
			orgEmployeeDomain.setUserCode(userCode);
			orgEmployeeDomain.setUserinfoCode(umUserDomainBean.getUserPcode());
			orgEmployeeDomain.setChannelCode(channelCode);
			orgEmployeeDomain.setChannelName(channelName);

			HtmlJsonReBean employee = orgEmployeeService.saveEmployee(orgEmployeeDomain);
			if (null == employee || !employee.isSuccess()) {
				return employee;
			}
			// 保存部门员工
			SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService
					.queryEmployeePage(getQueryMapParam("tenantCode,userCode", user.getTenantCode(), user.getUserCode()));
			List<OrgEmployeeReDomain> list = orgEmployeeReDomainSupQueryResult.getList();
			if (ListUtil.isEmpty(list)) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "OrgEmployeeReDomain list null");
			}

			UmUserReDomainBean userByUser = userService.getUserByUserCode(user.getUserCode(), user.getTenantCode());
			if (null == userByUser) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userByUser list null");
			}

			OrgEmployeeReDomain orgEmployeeReDomain = list.get(0);

			userByUser.setEmployeeCode(orgEmployeeReDomain.getEmployeeCode());
			userService.updateUser(userByUser);

			List<OrgDepartReDomain> orgDepartReDomains = new ArrayList<>();
			for (OrgDepartempDomain departempDomain : orgEmployeeDomain.getOrgdepartempList()) {
				departempDomain.setEmployeeCode(orgEmployeeReDomain.getEmployeeCode());
				departempDomain.setTenantCode(getTenantCode(request));
				departempDomain.setOrgUsercode(user.getUserCode());
				departempDomain.setPositionCode(orgEmployeeReDomain.getPositionCode());
				departempDomain.setPositionName(orgEmployeeReDomain.getPositionName());
				departempDomain.setUserinfoCode(orgEmployeeReDomain.getEmployeeEmail());
				departempDomain.setChannelCode(channelCode);
				departempDomain.setChannelName(channelName);
				if (StringUtils.isNotBlank(departempDomain.getDepartCode())) {
					OrgDepartReDomain depart = orgDepartService.getDepartByCode(getTenantCode(request),
							departempDomain.getDepartCode());
					if (depart != null) {
						orgDepartReDomains.add(depart);
					}
				}
			}
		}
		//保存部门员工

		orgDepartService.saveDepartempBatch(orgEmployeeDomain.getOrgdepartempList());

		// When a userCode was supplied, the link rows were saved as submitted, without the
		// stamping done in the account branch; the batch result is not checked.
		return new HtmlJsonReBean();
	}


	/**
	 * Variant of saveUmuser for prepared beans. It defaults userinfoType to 1, fixes userType to 1
	 * and quality to plat, saves through saveUser instead of sendOpenUserinfo, then sends the
	 * big-data push.
	 */
	public HtmlJsonReBean saveUmuserStr(UmUserDomainBean umUserDomainBean) {
		if (null == umUserDomainBean.getUserinfoType()) umUserDomainBean.setUserinfoType(1);
		umUserDomainBean.setUserType(1);
		umUserDomainBean.setUserinfoQuality("plat");
		HtmlJsonReBean htmlJsonReBean = userService.saveUser(umUserDomainBean);
		userBaseService.sendUserBigData(umUserDomainBean);
		return htmlJsonReBean;
	}


	@RequestMapping(value = "queryEmployeePageInDepart.json", name = "查询员工服务分页列表(在指定的部门列表里面)")
	@ResponseBody
	public SupQueryResult<Map> queryEmployeePageInDepart(HttpServletRequest request) {
		// Result rows are plain maps built by the department service from the request filters.
		Map<String, Object> param = assemMapParam(request);
		//支持员工和部门的模糊查询
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return orgDepartService.queryEmployeePageInDepart(param);
	}

	@RequestMapping(value = "getEmployeeAndDepart.json", name = "获取员工服务信息")
	@ResponseBody
	public OrgEmployeeReDomain getEmployeeAndDepart(Integer employeeId) {
		// Detail by id with departments, plus two lists from queryEmployeePageInDepart: isCompany
		// 0 fills departPositionList and isCompany 1 fills companyPositionList. Unlike
		// getEmployeePageByCode, a missing department is only logged and skipped.
		if (StringUtils.isBlank(employeeId)) {
			logger.error(CODE + ".getEmployeeAndDepart", "param is null");
			return null;
		}
		OrgEmployeeReDomain employee = orgEmployeeService.getEmployee(employeeId);
		Map departMap = new HashMap<>();
		departMap.put("tenantCode", employee.getTenantCode());
		departMap.put("employeeCode", employee.getEmployeeCode());
		SupQueryResult<OrgDepartempReDomain> orgDepartempReDomainSupQueryResult = orgDepartService
				.queryDepartempPage(departMap);
		if (ListUtil.isNotEmpty(orgDepartempReDomainSupQueryResult.getList())) {
			List<OrgDepartempReDomain> departempList = orgDepartempReDomainSupQueryResult.getList();
			if (null != departempList) {
				Map<String, Object> departmap = new HashMap<>();
				List<OrgDepartReDomain> orgdepartList = new ArrayList<>();
				for (OrgDepartempReDomain orgDepartemp : departempList) {
					departmap.put("departCode", orgDepartemp.getDepartCode());
					departmap.put("tenantCode", employee.getTenantCode());
					List<OrgDepartReDomain> departList = orgDepartService.queryDepartPage(departmap).getList();
					if ((null != departList) && (departList.size() > 0)) {
						OrgDepartReDomain orgDepartReDomain = departList.get(0);
						orgdepartList.add(orgDepartReDomain);
					} else {
						logger.error(CODE + ".getEmployeeAndDepart", "orgGroupReDomain is null");
					}
				}
				employee.setDepartList(orgdepartList);
			}
		}
		Map<String, Object> departMap1 = new HashMap<>();
		departMap1.put("tenantCode", employee.getTenantCode());
		departMap1.put("employeeCode", employee.getEmployeeCode());
		departMap1.put("isCompany", "0");
		SupQueryResult<Map> mapSupQueryResult = orgDepartService.queryEmployeePageInDepart(departMap1);
		if (mapSupQueryResult != null && CollectionUtils.isNotEmpty(mapSupQueryResult.getList())) {
			employee.setDepartPositionList(mapSupQueryResult.getList());
		}
		Map<String, Object> departMap2 = new HashMap<>();
		departMap2.put("tenantCode", employee.getTenantCode());
		departMap2.put("employeeCode", employee.getEmployeeCode());
		departMap2.put("isCompany", "1");
		SupQueryResult<Map> mapSupQueryResult1 = orgDepartService.queryEmployeePageInDepart(departMap2);
		if (mapSupQueryResult1 != null && CollectionUtils.isNotEmpty(mapSupQueryResult1.getList())) {
			employee.setCompanyPositionList(mapSupQueryResult1.getList());
		}
		return employee;
	}

	/**
	 * Validates imported rows and groups the valid ones by department, so each department gets one
	 * sendSaveEmployeeToDepartempBatch call. Example: rows A and B in department D1 and row C in
	 * D2 give two calls, D1 with A and B and D2 with C.
	 */
	private HtmlJsonReBean saveEmpToDepart(HttpServletRequest request, List<OrgEmployeeDomain> orgEmployeeDomainList ) {
		if(ListUtil.isEmpty(orgEmployeeDomainList)){
			return new HtmlJsonReBean("error", "数据为空1");
		}
		// Only the first row's departName is checked up front; later rows reach the department
		// query with whatever name they carry.
		if(StringUtils.isBlank(orgEmployeeDomainList.get(0).getDepartName())){
			return new HtmlJsonReBean("error", "数据为空2");
		}
		Map<String, Object> orgDepartMap = new HashMap<String, Object>();
		Map<String, Object> orgCompantMap = new HashMap<String, Object>();

		String channelCode = BaseInterUtil.getChannelCode(request);
		String channelName = BaseInterUtil.getChannelName(channelCode, getTenantCode(request));
		String tenantCode = getTenantCode(request);
		List<Map<String, Object>> errorGoodsInfoList = new ArrayList<Map<String, Object>>();
		getUserSession(request);
		//判断公司是否存在数据库以及员工是否存在该公司 手机号+公司简称不能重复
		List<OrgEmployeeDomain> orgEmployeeDomainSaveList = null;
		Map<String, OrgDepartReDomain> departMap = new HashMap<String, OrgDepartReDomain>();
		Map<String, List<OrgEmployeeDomain>> departEmpMap = new HashMap<String, List<OrgEmployeeDomain>>();
		for (OrgEmployeeDomain orgEmployeeDomain : orgEmployeeDomainList) {
			orgEmployeeDomain.setChannelCode(channelCode);
			orgEmployeeDomain.setChannelName(channelName);
			Map<String, Object> map = new HashMap<String, Object>();
			if(StringUtils.isEmpty(orgEmployeeDomain.getEmployeePhone())){
				map.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
				map.put("memo", "登录手机号不能为空");
				errorGoodsInfoList.add(map);
				continue;
			}
			if(StringUtils.isEmpty(orgEmployeeDomain.getCompanyShortname())){
				map.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
				map.put("companyShortname", orgEmployeeDomain.getCompanyShortname());
				map.put("memo", "所属公司不能为空");
				errorGoodsInfoList.add(map);
				continue;
			}
			// orgCompantMap and orgDepartMap are reused across rows with their keys overwritten
			// each pass. The department query is scoped by company and channel and carries no
			// tenant.
			orgCompantMap.put("companyName", orgEmployeeDomain.getCompanyShortname());
			orgCompantMap.put("channelCode", channelCode);
			orgCompantMap.put("tenantCode", tenantCode);
			SupQueryResult<OrgCompanyReDomain> orgCompanyReDomainSupQueryResult = orgCompanyService
					.queryCompanyPage(orgCompantMap);
			if (ListUtil.isEmpty(orgCompanyReDomainSupQueryResult.getList())) {
				map.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
				map.put("companyShortname", orgEmployeeDomain.getCompanyShortname());
				map.put("memo", "请确认公司名称是否正确");
				errorGoodsInfoList.add(map);
				continue;
			}
			// The row's short name is replaced by the stored company name, and its code is set
			// from the same company.
			orgEmployeeDomain.setCompanyCode(orgCompanyReDomainSupQueryResult.getList().get(0).getCompanyCode());
			orgEmployeeDomain.setCompanyShortname(orgCompanyReDomainSupQueryResult.getList().get(0).getCompanyName());

			Map<String, Object> userMap = new HashMap<String, Object>();
			userMap.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
			userMap.put("tenantCode", tenantCode);
			userMap.put("companyCode", orgCompanyReDomainSupQueryResult.getList().get(0).getCompanyCode());
			SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(userMap);
			if (ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())) {
				map.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
				map.put("companyShortname", orgEmployeeDomain.getCompanyShortname());
				map.put("memo", "当前手机号用户已存在，请更改手机号");
				errorGoodsInfoList.add(map);
				continue;
			}
			//部门查询
			orgDepartMap.put("departName",orgEmployeeDomain.getDepartName());
			orgDepartMap.put("channelCode", channelCode);
			orgDepartMap.put("channelCode", channelCode);
			orgDepartMap.put("companyCode", orgCompanyReDomainSupQueryResult.getList().get(0).getCompanyCode());
			SupQueryResult<OrgDepartReDomain> orgDepartReDomainSupQueryResult = orgDepartService.queryDepartPage(orgDepartMap);
			if(ListUtil.isEmpty(orgDepartReDomainSupQueryResult.getList())) {
				map.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
				map.put("companyShortname", orgEmployeeDomain.getCompanyShortname());
				map.put("departName", orgEmployeeDomain.getDepartName());
				map.put("memo", "请确认部门名称是否正确");
				errorGoodsInfoList.add(map);
				continue;
			}
			departMap.put(orgDepartReDomainSupQueryResult.getList().get(0).getDepartCode(), orgDepartReDomainSupQueryResult.getList().get(0));
			orgEmployeeDomain.setTenantCode(getTenantCode(request));
			orgEmployeeDomain.setEmployeeDp("1");
			orgEmployeeDomain.setEmployeeOrgin("1");
			// departEmpMap holds one list per department code, created on first use; departMap
			// keeps the department record handed to the batch call.
			orgEmployeeDomainSaveList = departEmpMap.get(orgDepartReDomainSupQueryResult.getList().get(0).getDepartCode());
			if(null==orgEmployeeDomainSaveList){
				orgEmployeeDomainSaveList = new ArrayList<OrgEmployeeDomain>();
				departEmpMap.put(orgDepartReDomainSupQueryResult.getList().get(0).getDepartCode(), orgEmployeeDomainSaveList);
			}
			orgEmployeeDomainSaveList.add(orgEmployeeDomain);

		}
		// A failing department batch is only logged; the loop continues with the next department,
		// and the method still returns a default bean.
		for(String departCode: departMap.keySet()){
			HtmlJsonReBean employee = orgDepartService.sendSaveEmployeeToDepartempBatch(departMap.get(departCode), departEmpMap.get(departCode));
			if(null==employee||!employee.isSuccess()){
				logger.error(CODE + ".saveEmpToDepart.save",departCode);
			}
		}

		return new HtmlJsonReBean();
	}

    /**
     * 导入员工服务(初始化职位和部门)
     * @param request
     * @param orgEmployeeDomainStr
     * @return
     */
    @RequestMapping(value = "saveEmployeeNotPositionDepartExect.json", name = "导入员工服务(初始化职位和部门)")
    @ResponseBody
    public HtmlJsonReBean saveEmployeeNotPositionDepartExect(HttpServletRequest request, String orgEmployeeDomainStr) {
        // Import that saves employees in chunks of 50 and writes department links for rows naming
        // a department. Rows failing a check are recorded with a reason and skipped. The answer is
        // a default bean when none failed, else an error bean whose message is the text of the
        // failure list.
        if (StringUtils.isBlank(orgEmployeeDomainStr)) {
            return new HtmlJsonReBean("error", "数据为空");
        }
        List<OrgEmployeeDomain> orgEmployeeDomainList = JsonUtil.buildNormalBinder().getJsonToList(orgEmployeeDomainStr, OrgEmployeeDomain.class);
        if (ListUtil.isEmpty(orgEmployeeDomainList)) {
            return new HtmlJsonReBean("error", "数据为空1");
        }
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, this.getTenantCode(request));
        String tenantCode = getTenantCode(request);
        List<Map<String,Object>> errorGoodsInfoList =new ArrayList<>();
        this.getUserSession(request);
        List<OrgEmployeeDomain> orgEmployeeDomainSaveList = new ArrayList<>();
        List<OrgDepartempDomain> orgDepartempDomainList = new ArrayList<>();
        List<OrgDepartempDomain> userDempDomainList = new ArrayList<>();
        for (OrgEmployeeDomain orgEmployeeDomain : orgEmployeeDomainList) {
            orgEmployeeDomain.setChannelCode(channelCode);
            orgEmployeeDomain.setChannelName(channelName);
            Map<String,Object> map=new HashMap<>();
            if (StringUtils.isEmpty(orgEmployeeDomain.getEmployeePhone())) {
                map.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
                map.put("memo", "登录手机号不能为空");
                errorGoodsInfoList.add(map);
                continue;
            }
            if (StringUtils.isEmpty(orgEmployeeDomain.getCompanyShortname())) {
                map.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
                map.put("companyShortname", orgEmployeeDomain.getCompanyShortname());
                map.put("memo", "所属公司不能为空");
                errorGoodsInfoList.add(map);
                continue;
            }
            // Company matching uses the short name against companyName, narrowed by channel and
            // tenant.
            Map<String,Object> orgCompantMap=new HashMap<>();
            orgCompantMap.put("companyName",orgEmployeeDomain.getCompanyShortname());
            orgCompantMap.put("channelCode",channelCode);
            orgCompantMap.put("tenantCode",tenantCode);
            SupQueryResult<OrgCompanyReDomain> orgCompanyReDomainSupQueryResult = orgCompanyService.queryCompanyPage(orgCompantMap);
            if (ListUtil.isEmpty(orgCompanyReDomainSupQueryResult.getList())) {
                map.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
                map.put("companyShortname",  orgEmployeeDomain.getCompanyShortname());
                map.put("memo", "请确认公司名称是否正确");
                errorGoodsInfoList.add(map);
                continue;
            }

            Map<String,Object> userMap=new HashMap<>();
            userMap.put("employeePhone",orgEmployeeDomain.getEmployeePhone());
            userMap.put("tenantCode",tenantCode);
            userMap.put("companyCode",orgCompanyReDomainSupQueryResult.getList().get(0).getCompanyCode());
            SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(userMap);
            // The duplicate check is per company: the same phone in another company is allowed.
            if (ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())) {
                map.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
                map.put("companyShortname", orgEmployeeDomain.getCompanyShortname());
                map.put("memo", "当前手机号用户已存在，请更改手机号");
                errorGoodsInfoList.add(map);
                continue;
            }
            // A departName must match a department of the row's company, found through userMap
            // with the phone filter removed and the name added.
            OrgDepartReDomain departReDomain = null;
            if(StringUtils.isNotBlank(orgEmployeeDomain.getDepartName())){
                userMap.remove("employeePhone");
                userMap.put("departName",orgEmployeeDomain.getDepartName());
                SupQueryResult<OrgDepartReDomain> supQueryResult = orgDepartService.queryDepartPage(userMap);
                if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                    map.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
                    map.put("departName", orgEmployeeDomain.getDepartName());
                    map.put("memo", "公司部门名称不存在，请更改重试");
                    errorGoodsInfoList.add(map);
                    continue;
                }
                departReDomain = supQueryResult.getList().get(0);

            }

            orgEmployeeDomain.setCompanyCode(orgCompanyReDomainSupQueryResult.getList().get(0).getCompanyCode());
            orgEmployeeDomain.setCompanyShortname(orgCompanyReDomainSupQueryResult.getList().get(0).getCompanyName());
            orgEmployeeDomain.setTenantCode(getTenantCode(request));
            orgEmployeeDomain.setEmployeeDp("0");
            orgEmployeeDomain.setEmployeeOrgin("1");
            // The platform account found by phone decides two things: the employee's user codes
            // and which link list the row joins.
            UmUserReDomainBean umUserReDomainBean = this.userService.getUserByUserPhone(orgEmployeeDomain.getEmployeePhone(), tenantCode);
            if(null != departReDomain){
                OrgDepartempDomain orgDepartempDoma = new OrgDepartempDomain();
                orgDepartempDoma.setTenantCode(tenantCode);
                orgDepartempDoma.setChannelCode(channelCode);
                orgDepartempDoma.setChannelName(channelName);

                // Department position selection matches saveEmployeePlus: positionType 1 in the
                // company, filtered by a fixed role code chosen by whether the department origin
                // is 0. A miss returns an error for the whole import, while chunks already flushed
                // stay saved.
                Map<String,Object> positionmap=new HashMap<>();
                positionmap.put("companyCode", orgEmployeeDomain.getCompanyCode());
                positionmap.put("tenantCode", tenantCode);
                positionmap.put("positionType", "1");
                SupQueryResult<OrgPositionReDomain> orgPositionReDomainSupQueryResult = orgPositionService.queryPositionPage(positionmap);
                if(null == orgPositionReDomainSupQueryResult || ListUtil.isEmpty(orgPositionReDomainSupQueryResult.getList())){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "岗位不存在");
                }

                String departPositionCode = "";
                String departPositionName = "";
                if("0".equals(departReDomain.getDepartOrgin())){
                    List<OrgPositionReDomain> collect = orgPositionReDomainSupQueryResult.getList().stream().filter(u -> "10011".equals(u.getRoleCode())).collect(Collectors.toList());
                    if(CollectionUtils.isEmpty(collect)){
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "默认岗位不存在");
                    }
                    OrgPositionReDomain orgPositionReDomain = collect.get(0);
                    departPositionCode = orgPositionReDomain.getPositionCode();
                    departPositionName = orgPositionReDomain.getPositionName();
                }else{
                    List<OrgPositionReDomain> collect = orgPositionReDomainSupQueryResult.getList().stream().filter(u -> "10012".equals(u.getRoleCode())).collect(Collectors.toList());
                    if(CollectionUtils.isEmpty(collect)){
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "默认岗位不存在");
                    }
                    OrgPositionReDomain orgPositionReDomain = collect.get(0);
                    departPositionCode = orgPositionReDomain.getPositionCode();
                    departPositionName = orgPositionReDomain.getPositionName();
                }

                orgDepartempDoma.setPositionCode(departPositionCode);
                orgDepartempDoma.setPositionName(departPositionName);
                orgDepartempDoma.setEmployeeName(orgEmployeeDomain.getEmployeeName());
                orgDepartempDoma.setCompanyCode(orgEmployeeDomain.getCompanyCode());
                orgDepartempDoma.setCompanyName(orgEmployeeDomain.getCompanyShortname());
                orgDepartempDoma.setDepartCode(departReDomain.getDepartCode());
                orgDepartempDoma.setEmployeePhone(orgEmployeeDomain.getEmployeePhone());
                orgDepartempDoma.setDepartName(departReDomain.getDepartName());
                // Links of employees with an account go to orgDepartempDomainList and are saved
                // through saveDepartempToBatch; the rest go to userDempDomainList and
                // saveDepartempBatch.
                if (null != umUserReDomainBean && !EmptyUtil.isEmpty(umUserReDomainBean)) {//有用户信息，使用批量保存接口
                    orgDepartempDomainList.add(orgDepartempDoma);
                } else {
                    userDempDomainList.add(orgDepartempDoma);
                }
                // employeeDp becomes 1 only for rows that got a department link; the others keep
                // 0.
                orgEmployeeDomain.setEmployeeDp("1");
            }

            if (null != umUserReDomainBean) {
                orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserinfoCode());
                orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
            }

            orgEmployeeDomainSaveList.add(orgEmployeeDomain);
            // Each list is flushed once it holds 50 entries, employees first, because
            // makeEmployCode fills link rows' employeeCode by finding saved employees by phone and
            // company. Example: the 50th valid row triggers the employee batch and clears that
            // list before the link lists are checked.
            if(orgEmployeeDomainSaveList.size()>=50){
                orgEmployeeService.saveEmployeeBatchTo(orgEmployeeDomainSaveList);
                orgEmployeeDomainSaveList.clear();
            }
            if(userDempDomainList.size()>=50){
                List<OrgDepartempDomain> orgDepartempDomains = makeEmployCode(userDempDomainList, tenantCode);
                this.orgDepartService.saveDepartempBatch(orgDepartempDomains);
                userDempDomainList.clear();
            }
            if(orgDepartempDomainList.size()>=50){
                List<OrgDepartempDomain> orgDepartempDomains = makeEmployCode(orgDepartempDomainList, tenantCode);
                this.orgDepartService.saveDepartempToBatch(orgDepartempDomains);
                orgDepartempDomainList.clear();
            }

        }
        // Leftovers below 50 are flushed after the loop in the same order: employees, then links
        // without an account, then links with an account.
        if(ListUtil.isNotEmpty(orgEmployeeDomainSaveList)){
            orgEmployeeService.saveEmployeeBatchTo(orgEmployeeDomainSaveList);
            orgEmployeeDomainSaveList.clear();
        }
        if(ListUtil.isNotEmpty(userDempDomainList)){
            List<OrgDepartempDomain> orgDepartempDomains = makeEmployCode(userDempDomainList, tenantCode);
            this.orgDepartService.saveDepartempBatch(orgDepartempDomains);
            userDempDomainList.clear();
        }
        if(ListUtil.isNotEmpty(orgDepartempDomainList)){
            List<OrgDepartempDomain> orgDepartempDomains = makeEmployCode(orgDepartempDomainList, tenantCode);
            this.orgDepartService.saveDepartempToBatch(orgDepartempDomains);
            orgDepartempDomainList.clear();
        }
        // errorGoodsInfoList is only reported; rows saved before or after a rejected row stay
        // saved.
        if(ListUtil.isEmpty(errorGoodsInfoList)){
            return new HtmlJsonReBean();
        }else {
            return new HtmlJsonReBean("error", errorGoodsInfoList.toString());
        }


    }

    /**
     * Fills each link row's employeeCode by querying employees with the rows' phones joined by
     * commas as one employeePhone value, then matching on phone plus company. Example: a row with
     * phone P and company C gets the code of the employee keyed P:C; a row with no match keeps its
     * current code.
     */
    List<OrgDepartempDomain> makeEmployCode(List<OrgDepartempDomain> userDempDomainList,String tenantCode) {
        //先拼接字符串，用来查询员工
        String result = userDempDomainList.stream().map(OrgDepartempDomain::getEmployeePhone).collect(Collectors.joining(","));
        Map<String, Object> empMap = new HashMap<>();
        empMap.put("tenantCode", tenantCode);
        empMap.put("employeePhone", result);
        SupQueryResult<OrgEmployeeReDomain> supQueryResult = orgEmployeeService.queryEmployeePage(empMap);
        // Collectors.toMap throws IllegalStateException when two returned employees share the same
        // phone and company key.
        Map<String, String> phoneToCodeMap = supQueryResult.getList().stream().collect(Collectors.toMap(emp -> emp.getEmployeePhone() + ":" + emp.getCompanyCode(), OrgEmployeeDomain::getEmployeeCode));
        // peek changes the rows in place, so the returned list holds the same objects as the
        // input.
        List<OrgDepartempDomain> updatedUserDempDomainList = userDempDomainList.stream().peek(emp -> {
            String phone = emp.getEmployeePhone();
            String companyCode = emp.getCompanyCode();
            String combinedKey = phone + ":" + companyCode;
            if (phoneToCodeMap.containsKey(combinedKey)) {
                emp.setEmployeeCode(phoneToCodeMap.get(combinedKey));
            }
        }).collect(Collectors.toList());

        return updatedUserDempDomainList;
    }

    /**
     * 更新员工并修改用户
     *
     * @param request
     * @param orgEmployeeDomain
     * @return
     */
    @RequestMapping(value = "updateEmployeeByUser.json", name = "更新员工并修改用户")
    @ResponseBody
    public HtmlJsonReBean updateEmployeeByUser(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain) {
        // Stamps tenant and channel and calls only the employee service's update; any change to
        // the user account is left to that service.
        if (null == orgEmployeeDomain) {
            this.logger.error(CODE + ".updateEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        orgEmployeeDomain.setTenantCode(tenantCode);
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode, this.getTenantCode(request));
        orgEmployeeDomain.setChannelCode(channelCode);
        orgEmployeeDomain.setChannelName(channelName);

        return orgEmployeeService.updateEmployee(orgEmployeeDomain);
    }

    /**
     * 查询员工服务分页列表(不在指定的部门列表里面)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryEmployeePageNotDepart.json", name = "查询员工服务分页列表(不在指定的部门列表里面)")
    @ResponseBody
    public SupQueryResult<OrgEmployeeReDomain> queryEmployeePageNotDepart(HttpServletRequest request) {
        // Lists employees with dataState 0 and the request filters. The employee codes found by
        // queryEmployeePageInDepart are passed as the colName7/colValue7 pair naming the
        // EMPLOYEE_CODE column. Example: if the department query returns E1 and E2, colValue7 is
        // E1,E2.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        Map<String    , Object> map = new HashMap<>();
        try {
            // The copy lets the paging keys be dropped for the department query only. A copy
            // failure is logged, and the query runs with whatever was copied.
            BeanUtils.copyAllPropertys(map, param);
        } catch (Exception e) {
            this.logger.error(CODE + ".queryEmployeePageNotDepart.copyAllPropertys", e.getMessage());
        }
        // Without startRow and rows, the department query is not limited to one page, so codes
        // from all matching rows are collected.
        map.remove("startRow");
        map.remove("rows");
        SupQueryResult<Map> supQueryResult = this.orgDepartService.queryEmployeePageInDepart(map);
        if(supQueryResult != null && CollectionUtils.isNotEmpty(supQueryResult.getList())) {
            List<Map> list = supQueryResult.getList();
            String employeeCodes = list.stream()
                    .filter(map1 -> !Objects.isNull(map1.get("employeeCode")))
                    .map(map1 -> String.valueOf(map1.get("employeeCode")))
                    .collect(Collectors.joining(","));
            // When the department query finds nothing, no colName7/colValue7 pair is added and
            // only the other filters apply.
            param.put("colValue7", employeeCodes);
            param.put("colName7", "EMPLOYEE_CODE");
        }
        param.put("dataState", 0);
        this.logger.info(CODE + ".queryEmployeePageNotDepart", JsonUtil.buildNormalBinder().toJson(param));
        return this.orgEmployeeService.queryEmployeePage(param);
    }


    /**
     * 启停员工并修改用户状态
     *
     * @param request
     * @param employeeId
     * @param dataState
     * @return
     */
    @RequestMapping(value = "updateEmployeeByUserState.json", name = "启停员工并修改用户状态")
    @ResponseBody
    public HtmlJsonReBean updateEmployeeByUserState(HttpServletRequest request, int employeeId, String userCode, Integer dataState) {

        // employeeId is a primitive int, so it always has a value. oldDataState is -1 unless
        // dataState is negative, in which case it is 0. For example, dataState 0 is sent with old
        // state -1, and dataState -1 with old state 0. dataState is unboxed, so the request must
        // supply it.
        if (StringUtils.isBlank(Integer.valueOf(employeeId))) {
            this.logger.error(CODE + ".updateEmployeeByUserState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        int oldDataState = -1;
        if (dataState < 0) {
            oldDataState = 0;
        }

        return this.orgEmployeeService.updateEmployeeState(employeeId, dataState, oldDataState);
    }
}
