package cn.com.qj.bff.controller.org;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgPositionReDomain;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.org.OrgPositionService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;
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

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/org/employee", name = "员工服务")
public class orgEmployeeCon extends SpringmvcController{

    private static String CODE = "org.employee.con";

    /** 员工信息接口 **/
    @Autowired
    private OrgEmployeeService orgEmployeeService;

    /** 公司信息接口 **/
    @Autowired
    private OrgCompanyService orgCompanyService;

    @Autowired
    private UserService userService;

    @Autowired
    private OrgDepartService orgDepartService;

    /** 岗位信息接口 **/
    @Autowired
    private OrgPositionService orgPositionService;
    /**
     * 导入员工服务(初始化职位和部门)
     * @param request
     * @param orgEmployeeDomainStr
     * @return
     */
    @RequestMapping(value = "saveEmployeeNotPositionDepartExect.json", name = "导入员工服务(初始化职位和部门)")
    @ResponseBody
    public HtmlJsonReBean saveEmployeeNotPositionDepartExect(HttpServletRequest request, String orgEmployeeDomainStr) {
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

            Map<String,Object> UserMap=new HashMap<>();
            UserMap.put("employeePhone",orgEmployeeDomain.getEmployeePhone());
            UserMap.put("tenantCode",tenantCode);
            UserMap.put("companyCode",orgCompanyReDomainSupQueryResult.getList().get(0).getCompanyCode());
            SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(UserMap);
            if (ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())) {
                map.put("employeePhone", orgEmployeeDomain.getEmployeePhone());
                map.put("companyShortname", orgEmployeeDomain.getCompanyShortname());
                map.put("memo", "当前手机号用户已存在，请更改手机号");
                errorGoodsInfoList.add(map);
                continue;
            }
            OrgDepartReDomain departReDomain = null;
            if(StringUtils.isNotBlank(orgEmployeeDomain.getDepartName())){
                UserMap.remove("employeePhone");
                UserMap.put("departName",orgEmployeeDomain.getDepartName());
                SupQueryResult<OrgDepartReDomain> supQueryResult = orgDepartService.queryDepartPage(UserMap);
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
            UmUserReDomainBean umUserReDomainBean = this.userService.getUserByUserPhone(orgEmployeeDomain.getEmployeePhone(), tenantCode);
            if(null != departReDomain){
                OrgDepartempDomain orgDepartempDoma = new OrgDepartempDomain();
                orgDepartempDoma.setTenantCode(tenantCode);
                orgDepartempDoma.setChannelCode(channelCode);
                orgDepartempDoma.setChannelName(channelName);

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
                if (null != umUserReDomainBean && !EmptyUtil.isEmpty(umUserReDomainBean)) {//有用户信息，使用批量保存接口
                    orgDepartempDomainList.add(orgDepartempDoma);
                } else {
                    userDempDomainList.add(orgDepartempDoma);
                }
                orgEmployeeDomain.setEmployeeDp("1");
            }

            if (null != umUserReDomainBean) {
                orgEmployeeDomain.setUserinfoCode(umUserReDomainBean.getUserinfoCode());
                orgEmployeeDomain.setUserCode(umUserReDomainBean.getUserCode());
            }

            orgEmployeeDomainSaveList.add(orgEmployeeDomain);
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
        if(ListUtil.isEmpty(errorGoodsInfoList)){
            return new HtmlJsonReBean();
        }else {
            return new HtmlJsonReBean("error", errorGoodsInfoList.toString());
        }


    }

    List<OrgDepartempDomain> makeEmployCode(List<OrgDepartempDomain> userDempDomainList,String tenantCode) {
        //先拼接字符串，用来查询员工
        String result = userDempDomainList.stream().map(OrgDepartempDomain::getEmployeePhone).collect(Collectors.joining(","));
        Map<String, Object> empMap = new HashMap<>();
        empMap.put("tenantCode", tenantCode);
        empMap.put("employeePhone", result);
        SupQueryResult<OrgEmployeeReDomain> supQueryResult = orgEmployeeService.queryEmployeePage(empMap);
        Map<String, String> phoneToCodeMap = supQueryResult.getList().stream().collect(Collectors.toMap(emp -> emp.getEmployeePhone() + ":" + emp.getCompanyCode(), OrgEmployeeDomain::getEmployeeCode));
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
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        Map<String    , Object> map = new HashMap<>();
        try {
            BeanUtils.copyAllPropertys(map, param);
        } catch (Exception e) {
            this.logger.error(CODE + ".queryEmployeePageNotDepart.copyAllPropertys", e.getMessage());
        }
        map.remove("startRow");
        map.remove("rows");
        SupQueryResult<Map> supQueryResult = this.orgDepartService.queryEmployeePageInDepart(map);
        if(supQueryResult != null && CollectionUtils.isNotEmpty(supQueryResult.getList())) {
            List<Map> list = supQueryResult.getList();
            String employeeCodes = list.stream()
                    .filter(map1 -> !Objects.isNull(map1.get("employeeCode")))
                    .map(map1 -> String.valueOf(map1.get("employeeCode")))
                    .collect(Collectors.joining(","));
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
