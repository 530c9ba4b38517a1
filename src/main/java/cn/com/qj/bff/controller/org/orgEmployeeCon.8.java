package cn.com.qj.bff.controller.org;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.org.OrgDepartDomain;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempDomain;
import cn.com.qj.bff.domain.org.OrgDepartempReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgGroupempDomain;
import cn.com.qj.bff.domain.org.OrgGroupempReDomain;
import cn.com.qj.bff.domain.org.OrgPositionReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.wh.WhUserwhReDomain;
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
@RequestMapping(value = "/web/org/employee",name = "员工服务")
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

    @RequestMapping(value="saveEmployeeByUser.json",name="增加员工时增加操作员")
    @ResponseBody
    public HtmlJsonReBean saveEmployeeByUser(HttpServletRequest request,OrgEmployeeDomain orgEmployeeDomain){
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
            HtmlJsonReBean htmlJsonReBean=userService.saveUser(umUserDomainBean);
            if(null!=htmlJsonReBean && null!=htmlJsonReBean.getDataObj() && !StringUtils.isBlank(htmlJsonReBean.getDataObj().toString())){
                Object result=htmlJsonReBean.getDataObj();
                UmUserDomainBean user=(UmUserDomainBean)JsonUtil.buildNonDefaultBinder().getJsonToObject(result.toString(),UmUserDomainBean.class);
                String userCode=user.getUserCode();
                if (StringUtils.isBlank(userCode)){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"添加失败");
                }else{
                    OrgPositionReDomain orgPositionReDomain=orgPositionService.getPositionByCode(tenantCode,orgEmployeeDomain.getPositionCode());
                    if (null == orgPositionReDomain) {
                        logger.error(CODE+".orgPositionReDomain","没有职位");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"添加失败");
                    }
                    orgEmployeeDomain.setUserCode(userCode);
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
                        if (employee.getSysRecode().equals("success")){
                            //修改用户权限
                            Map<String,Object>usermap=new HashMap<>();
                            usermap.put("userCode",userCode);
                            usermap.put("tenantCode",tenantCode);
                            List<UmUserReDomainBean>userlist=userService.queryUserPage(usermap).getList();
                            if (null!=userlist && userlist.size()>0){
                                UmUserReDomainBean umUserBean=userlist.get(0);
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


    private SupQueryResult<OrgEmployeeReDomain> queryEmployeePageByCommon(HttpServletRequest request,Map<String,Object>param){
        SupQueryResult<OrgEmployeeReDomain>orgEmployeeReDomainSupQueryResult=orgEmployeeService.queryEmployeePage(param);
        String exportFlag=(null!=param && null!=param.get("exportFlag"))?(String)param.get("exportFlag"):"false";
        Boolean flag=Boolean.valueOf(exportFlag);
        if (flag){
            if(null!=orgEmployeeReDomainSupQueryResult && ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())){
                List<OrgEmployeeReDomain>list=orgEmployeeReDomainSupQueryResult.getList();
                Map<String,Object>map=new HashMap<>();
                map.put("tenantcode",getTenantCode(request));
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
                    for (OrgDepartempReDomain OrgDepartempReDomain1 : departempList) {
                        departmap.put("departCode",OrgDepartempReDomain1.getDepartCode());
                        departmap.put("tenantCode",o.getTenantCode());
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

    private HtmlJsonReBean updateDepartempByCommon(HttpServletRequest request, String params) {
        if (StringUtils.isBlank(params)) {
            logger.error(CODE+".params","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
        }
        OrgEmployeeDomain orgEmployeeDomain=(OrgEmployeeDomain)JsonUtil.buildNormalBinder().getJsonToObject(params, OrgEmployeeDomain.class);
        String tenantCode=getTenantCode(request);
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
                HtmlJsonReBean departemp=orgDepartService.saveDepartempBatch(orgdepartList);
                if (null==departemp){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"添加失败");
                }else{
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

}
