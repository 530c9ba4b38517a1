package cn.com.qj.bff.controller.org;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempDomain;
import cn.com.qj.bff.domain.org.OrgDepartempReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgGroupDomain;
import cn.com.qj.bff.domain.org.OrgGroupempDomain;
import cn.com.qj.bff.domain.org.OrgGroupempReDomain;
import cn.com.qj.bff.domain.org.OrgPositionReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.org.OrgGroupService;
import cn.com.qj.bff.service.org.OrgPositionService;
import cn.com.qj.bff.service.um.UserService;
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

    @Autowired
    private OrgEmployeeService orgEmployeeService;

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


    private HtmlJsonReBean updateGroupempByCommon(HttpServletRequest request, String params) {
        if (StringUtils.isBlank(params)) {
            logger.error(CODE + ".params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        OrgEmployeeDomain orgEmployeeDomain = JsonUtil.buildNormalBinder().getJsonToObject(params, OrgEmployeeDomain.class);
        String tenantCode = this.getTenantCode(request);

        Map<String, Object> groupempmap = new HashMap<>();
        groupempmap.put("employeeCode", orgEmployeeDomain.getEmployeeCode());
        groupempmap.put("tenantCode", tenantCode);
        List<OrgGroupempReDomain> groupempList = orgGroupService.queryGroupempPage(groupempmap).getList();
        // 删除分组
        if (null != groupempList) {
            for (OrgGroupempReDomain orgGroupempReDomain : groupempList) {
                orgGroupService.deleteGroupempByCode(tenantCode, orgGroupempReDomain.getGroupempCode());
            }
        }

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
            SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomain = orgEmployeeService.queryEmployeePage(map);
            List<OrgEmployeeReDomain> employeeReDomain = orgEmployeeReDomain.getList();
            List<OrgDepartempDomain> orgdepartempList = orgEmployeeDomain.getOrgdepartempList();
            String employeeCode = employeeReDomain.get(0).getEmployeeCode();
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
                empDepart.setUserinfoCode(orgEmployeeReDomain.getEmployeeEmail());
            }
            htmlJsonReBean = orgDepartService.saveDepartempBatch(orgEmployeeDomain.getOrgdepartempList());
            if ("error".equals(htmlJsonReBean.getSysRecode())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "添加员工部门失败！！");
            }
        }
        logger.debug("orgEmployeeReDomain+++" + JsonUtil.buildNormalBinder().toJson(orgEmployeeReDomain));

        if (StringUtils.isNotBlank(orgEmployeeDomain.getPositionCode())) {// 更新user角色权限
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
}
