package cn.com.qj.bff.controller.org;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempDomain;
import cn.com.qj.bff.domain.org.OrgDepartempReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgGroupempDomain;
import cn.com.qj.bff.domain.org.OrgGroupempReDomain;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.org.OrgGroupService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 员工管理
 */
@Controller
@RequestMapping(value = "/web/org/employee", name = "员工服务")
public class orgEmployeeCon extends SpringmvcController {

    private static String CODE = "org.employee.con";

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
    private VdFaccountOuterService vdFaccountOuterService;

	/**
     * 更新员工服务
     *
     * @param orgEmployeeDomain
     * @return
     */
    @RequestMapping(value = "updateEmployee.json", name = "更新员工服务")
    @ResponseBody
    public HtmlJsonReBean updateEmployee(HttpServletRequest request, OrgEmployeeDomain orgEmployeeDomain) {
        if (null == orgEmployeeDomain) {
            logger.error(CODE + ".updateEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        //先把部门员工中间表的值改了
        SupQueryResult<OrgDepartempReDomain> queryDepartemp = orgDepartService.queryDepartempPage(getQueryMapParam("employeeCode,tenantCode", orgEmployeeDomain.getEmployeeCode(), orgEmployeeDomain.getTenantCode()));
        List<OrgDepartempReDomain> orgDepartemps = queryDepartemp.getList();
        String channelCode = BaseInterUtil.getChannelCode(request);
        String channelName = BaseInterUtil.getChannelName(channelCode,tenantCode);
        if(ListUtil.isNotEmpty(orgDepartemps)){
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
        orgEmployeeDomain.setEmployeeId(employeeReDomain.getEmployeeId());
        orgEmployeeDomain.setTenantCode(getTenantCode(request));
        Map<String, Object> param = new HashMap<>();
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
        UmUserReDomainBean userByUserCode = userService.getUserByUserCode(employeeReDomain.getUserCode(), employeeReDomain.getTenantCode());
        userByUserCode.setUserPhone(orgEmployeeDomain.getEmployeePhone());
        userByUserCode.setUserinfoPhone(orgEmployeeDomain.getEmployeePhone());
        userByUserCode.setUserRelname(orgEmployeeDomain.getEmployeeName());
        userByUserCode.setUserPaywd(null);
        userService.updateUser(userByUserCode);
        Map<String, Object> param2 = new HashMap<>();
        param2.put("merchantCode", employeeReDomain.getUserinfoCode());
        param2.put("tenantCode", employeeReDomain.getTenantCode());
        SupQueryResult<VdFaccountOuterDomain> supQueryResult = vdFaccountOuterService.queryFaccountOuterPageNew(param2);
        if(supQueryResult!=null && ListUtil.isNotEmpty(supQueryResult.getList())){
            for (VdFaccountOuterDomain vdFaccountOuterDomain : supQueryResult.getList()) {
                vdFaccountOuterDomain.setMerchantName(orgEmployeeDomain.getEmployeeName());
                vdFaccountOuterService.updateFaccountOuter(vdFaccountOuterDomain);
            }
        }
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
        if (StringUtils.isBlank(employeeId)) {
            logger.error(CODE + ".deleteEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //根据员工信息ID获取员工
        OrgEmployeeReDomain employee = orgEmployeeService.getEmployee(employeeId);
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
            HtmlJsonReBean htmlJsonReBean = orgDepartService.deleteDepartemp(orgDepartemp.getList().get(0).getDepartempId());
            if (null==htmlJsonReBean || !htmlJsonReBean.isSuccess()){
                logger.error(CODE + ".deleteEmployee.deleteDepartemp", JsonUtil.buildNormalBinder().toJson(orgDepartemp));
                return htmlJsonReBean;
            }
        }
        //群组中间表删除
        SupQueryResult<OrgGroupempReDomain> orgGroupemp = orgGroupService.queryGroupempPage(map);
        if (null!=orgGroupemp && ListUtil.isNotEmpty(orgGroupemp.getList()) && orgGroupemp.getList().size()>0){
            HtmlJsonReBean htmlJsonReBean = orgGroupService.deleteGroupemp(orgGroupemp.getList().get(0).getGroupempId());
            if (null==htmlJsonReBean || !htmlJsonReBean.isSuccess()){
                logger.error(CODE + ".deleteEmployee.deleteGroupemp", JsonUtil.buildNormalBinder().toJson(orgGroupemp));
                return htmlJsonReBean;
            }
        }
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
        if (StringUtils.isBlank(employeeId)) {
            logger.error(CODE + ".updateEmployeeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return orgEmployeeService.updateEmployeeState(Integer.valueOf(employeeId), dataState, oldDataState);
    }


}
