/*
 * Serves JSON endpoints for per-day summary detail rows. Plain create, read, update, delete and
 * state-change calls go straight to the detail service, with the tenant code stamped in from the
 * request. The dashboard endpoints work in one of two ways: they compute live order, refund and
 * member figures in parallel and cache them per tenant, or they find a summary header by date,
 * type and dimension code and then fetch the detail rows filed under that header's opsumCode. The
 * date-range endpoints expand a start and end date into a comma-joined list of days before
 * querying. Callers turn a null result from the private lookup helpers into a default "0" map or a
 * null response.
 */
package cn.com.qj.bff.controller.data;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.da.DaOpsumListBigDataReDomain;
import cn.com.qj.bff.domain.da.DaOpsumListDomain;
import cn.com.qj.bff.domain.da.DaOpsumListReDomain;
import cn.com.qj.bff.domain.da.DaOpsumReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.enums.OrderChargebackB02Enum;
import cn.com.qj.bff.enums.OrderContractEnum;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.da.DaOpsumListService;
import cn.com.qj.bff.service.da.DaOpsumService;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.um.UmUserInfoService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;
import cn.com.qj.bff.thread.saveUserinfoSumThread;

import com.google.common.collect.Maps;
import com.yqbsoft.laser.service.esb.core.ApiException;
import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.StopWatch;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/da/opsumlist", name = "汇总数据明细")
public class OpsumlistCon extends SpringmvcController {
    /**
     * Prefix for log tags. For example, CODE + ".saveOpsumlist" logs as
     * "da.opsumlist.con.saveOpsumlist".
     */
    private static String CODE = "da.opsumlist.con";
    /**
     * Prefix of the per-tenant dashboard cache key. The tenant code is appended with no separator,
     * so tenant "T1" reads and writes the key "REDIS_KEY_BUST1".
     */
    public static final String REDIS_KEY = "REDIS_KEY_BUS";
    /**
     * Detail-row service. Every CRUD endpoint and every header-then-details lookup below ends with
     * a call to it.
     */
    @Autowired
    private DaOpsumListService daOpsumListService;

    /**
     * Summary-header service. The dashboard helpers query it first to find the opsumCode whose
     * detail rows they then read.
     */
    @Autowired
    private DaOpsumService daOpsumService;

    /**
     * User service. It is used for counting user records in getZeroNum and is handed to the
     * background thread started by the tenant-placeholder variant.
     */
    @Autowired
    private UserService userService;

    @Autowired
    private DdFalgSettingService ddFalgSettingService;
    /**
     * Order service. It supplies the paid-order counts, paid amounts, buyer counts and open-order
     * counts for the platform dashboard.
     */
    @Autowired
    private OcContractService ocContractService;
    /**
     * Refund service. It supplies the refund count awaiting audit and the finished-refund sums.
     */
    @Autowired
    private OcRefundService ocRefundService;

    /**
     * Member service. It counts member records inside a creation-time window, or up to an end time
     * when only the end bound is given.
     */
    @Autowired
    private UmUserInfoService umUserInfoService;

    /**
     * Context name this controller reports to its base class.
     */
    @Override
    protected String getContext() {
        return "opsumlist";
    }

    /**
     * 保存到汇总数据明细
     *
     * @param daOpsumListDomain {@link DaOpsumListDomain} 保存实体对象
     * @param request            请求对象
     *
     * @return htmlJsonBean 公共返回对象 {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "saveOpsumlist.json", name = "增加汇总数据明细")
    @ResponseBody
    public HtmlJsonReBean saveOpsumlist(HttpServletRequest request, DaOpsumListDomain daOpsumListDomain) {
        // A missing binding is rejected without calling the service, using an error bean whose
        // message is the literal text "null".
        if (null == daOpsumListDomain) {
            logger.error(CODE + ".saveOpsumlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code always comes from the request and overwrites any tenantCode the client
        // bound into the domain. The row is therefore saved under the caller's tenant whatever was
        // posted.
        daOpsumListDomain.setTenantCode(getTenantCode(request));
        return daOpsumListService.saveOpsumList(daOpsumListDomain);
    }

    /**
     * 获取汇总数据明细信息
     *
     * @param opsumlistId 数据id
     *
     * @return 汇总数据明细 {@link DaOpsumListReDomain}
     */
    @RequestMapping(value = "getOpsumlist.json", name = "获取汇总数据明细信息")
    @ResponseBody
    public DaOpsumListReDomain getOpsumlist(Integer opsumlistId) {
        // When the check rejects the id, the endpoint returns a null body instead of an error
        // bean, unlike the write endpoints.
        if (StringUtils.isBlank(opsumlistId)) {
            logger.error(CODE + ".getOpsumlist", "param is null");
            return null;
        }
        // The id is passed through unchanged; what a missing row yields depends on the service.
        return daOpsumListService.getOpsumList(opsumlistId);
    }

    /**
     * 根据ID更新汇总数据明细
     *
     * @param daOpsumListDomain {@link DaOpsumListDomain} 更新实体对象
     * @param request            请求对象
     *
     * @return htmlJsonBean 公共返回对象 {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "updateOpsumlist.json", name = "更新汇总数据明细")
    @ResponseBody
    public HtmlJsonReBean updateOpsumlist(HttpServletRequest request, DaOpsumListDomain daOpsumListDomain) {
        // Same null guard as save, so no update is sent when nothing was bound.
        if (null == daOpsumListDomain) {
            logger.error(CODE + ".updateOpsumlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same tenant stamping as save, so the update carries the caller's tenant rather than a
        // client-supplied one.
        daOpsumListDomain.setTenantCode(getTenantCode(request));
        return daOpsumListService.updateOpsumList(daOpsumListDomain);
    }

    /**
     * 删除汇总数据明细信息
     *
     * @param opsumlistId 数据id
     *
     * @return htmlJsonBean 公共返回对象 {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "deleteOpsumlist.json", name = "删除汇总数据明细")
    @ResponseBody
    public HtmlJsonReBean deleteOpsumlist(Integer opsumlistId) {
        // A rejected id returns the error bean with message "null" and no delete is attempted.
        if (StringUtils.isBlank(opsumlistId)) {
            logger.error(CODE + ".deleteOpsumlist", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return daOpsumListService.deleteOpsumList(opsumlistId);
    }

    /**
     * 查询汇总数据明细分页列表
     *
     * @param request 请求对象
     *
     * @return SupQueryResult<DaOpsumListReDomain> 返回查询信息 {@link SupQueryResult<DaOpsumListReDomain>}
     */
    @RequestMapping(value = "queryOpsumlistPage.json", name = "查询汇总数据明细分页列表")
    @ResponseBody
    public SupQueryResult<DaOpsumListReDomain> queryOpsumlistPage(HttpServletRequest request) {
        // Request parameters become the query map. The order and fuzzy flags are set only on a
        // non-null map; when assembly yields null, that null goes straight to the service.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return daOpsumListService.queryOpsumListPage(param);
    }

    /**
     * 根据ID更新汇总数据明细状态
     *
     * @param opsumlistId 数据id
     * @param oldDataState 旧状态
     * @param dataState 新状态
     * @return htmlJsonBean 公共返回对象 {@link HtmlJsonReBean}
     */
    @RequestMapping(value = "updateOpsumlistState.json", name = "更新汇总数据明细状态")
    @ResponseBody
    public HtmlJsonReBean updateOpsumlistState(String opsumlistId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String here, unlike the other id endpoints, so the blank check works
        // on text.
        if (StringUtils.isBlank(opsumlistId)) {
            logger.error(CODE + ".updateOpsumlistState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id is converted with Integer.valueOf, so a non-numeric id throws
        // NumberFormatException. The new and old states and a trailing null are passed through
        // unchanged as the remaining service arguments.
        return daOpsumListService.updateOpsumListState(Integer.valueOf(opsumlistId), dataState, oldDataState, null);
    }

    /**
     * 查询汇总数据明细分页给租户，优先读取缓存，缓存为空时实时统计并写入缓存
     *
     * @param request   请求对象
     * @param sumType   数据类型
     * @return Map<String, Object> 各项统计结果
     */
    @RequestMapping(value = "queryOpsumListPageForPlat.json", name = "查询汇总数据明细分页给租户")
    @ResponseBody
    public Map<String,Object> queryOpsumListPageForPlat(HttpServletRequest request, String sumType) {
        // Builds the platform dashboard. On a cache hit, the stored JSON is parsed and returned.
        // On a miss, fifteen figures are computed by parallel queries over today's and yesterday's
        // windows, plus open-item counts with no window; they are written back under the tenant
        // key and returned.
        String tenantCode = getTenantCode(request);
        // Timing covers only the miss path, because a hit returns before stop is reached.
        StopWatch stopWatch = new StopWatch();
        stopWatch.start();
        // The key is the prefix plus the tenant code. A blank or absent cached value counts as a
        // miss.
        String redisResult = DisUtil.get(REDIS_KEY + tenantCode);
        if (StringUtils.isNotBlank(redisResult)) {
            // The cached JSON is parsed back into a map, so its values come back as whatever the
            // JSON binder produces, not as the Long, BigDecimal and Integer objects put in on a
            // miss.
            return JsonUtil.buildNormalBinder().getJsonToMap(redisResult, String.class, Object.class);
        } else {
            logger.info("Get redis cache is null");
            // Today's start is the current local time with hour, minute, second and nanos zeroed.
            // For example, a call at 14:30:12 gives 00:00:00 of the same day, formatted yyyy-MM-dd
            // HH:mm:ss for every "today" query below.
            LocalDateTime dateTimeTodayStrat = LocalDateTime.now();
            dateTimeTodayStrat = dateTimeTodayStrat.withHour(0)
                    .withMinute(0)
                    .withSecond(0)
                    .withNano(0);
            String dateTimeTodayStartStr = dateTimeTodayStrat.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

            LocalDateTime dateTimeTodayEnd = LocalDateTime.now();
            // Today's end is 23:59:59 of the same day with nanos dropped, giving the upper bound
            // of the today window as a second-precision string.
            dateTimeTodayEnd = dateTimeTodayEnd.withHour(23).withMinute(59).withSecond(59).withNano(0);
            String dateTimeTodayEndStr = dateTimeTodayEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));


            // Yesterday's window repeats the same truncation on the current time minus one day.
            // For example, a call at 08:00 gives 00:00:00 to 23:59:59 of the previous calendar
            // day.
            LocalDateTime dateTimeYesterdayStrat = LocalDateTime.now().plusDays(-1);
            dateTimeYesterdayStrat = dateTimeYesterdayStrat.withHour(0).withMinute(0).withSecond(0).withNano(0);
            String dateTimeYesterdayStartStr = dateTimeYesterdayStrat.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

            LocalDateTime dateTimeYesterdayEnd = LocalDateTime.now().plusDays(-1);
            dateTimeYesterdayEnd = dateTimeYesterdayEnd.withHour(23).withMinute(59).withSecond(59).withNano(0);
            String dateTimeYesterdayEndStr = dateTimeYesterdayEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

            // 获取订单表 今日支付订单数
            CompletableFuture<Long> todayPayOrderCount = CompletableFuture.supplyAsync(() -> {
                // Each supplier runs on the common ForkJoinPool, since supplyAsync gets no
                // executor. Each builds its own map from getMap, so the tasks share only the
                // captured tenant code, window strings and request.
                Map<String, Object> map = this.getMap(tenantCode);
                map.put("gmtCreateQstart",dateTimeTodayStartStr);
                map.put("gmtCreateQend",dateTimeTodayEndStr);
                // The seven contract states are turned into their numeric codes as strings and
                // joined with commas into one dataStateStr filter. For example, codes a, b and c
                // would become "a,b,c". Orders in any state outside this list are left out of all
                // paid counts, amounts and buyer numbers.
                List<String> enums = Arrays.asList(OrderContractEnum.FAIL_2.contractDataStateInt().toString(),
                    OrderContractEnum.FAIL_3.contractDataStateInt().toString(),
                    OrderContractEnum.FAIL_4.contractDataStateInt().toString(),
                    OrderContractEnum.CLOSE5.contractDataStateInt().toString(),
                    OrderContractEnum.RECEIVED.contractDataStateInt().toString(),
                    OrderContractEnum.SENDED.contractDataStateInt().toString(),
                    OrderContractEnum.SUCCESS.contractDataStateInt().toString());
                String dataStateStr = String.join(",", enums);
                map.put("dataStateStr",dataStateStr);
                // The channel code is read from the request inside the async task. getMap returns
                // a ConcurrentHashMap, which rejects null values, so a null channel code throws
                // NullPointerException in this task.
                map.put("channelCode", BaseInterUtil.getChannelCode(request));
                logger.info("查询今日支付订单数：",JsonUtil.buildNonDefaultBinder().toJson(map));
                SupQueryResult<OcContractReDomain> result =
                        ocContractService.queryContractPageReDomain(map);
                logger.info("查询今日支付订单数：",JsonUtil.buildNonDefaultBinder().toJson(result));
                // getMap asks for a page of one row, and only the page total is returned as the
                // paid-order count.
                return result.getTotal();
            });

            // 查询昨日付款订单数
            CompletableFuture<Long> yesterdayPayOrderCount = CompletableFuture.supplyAsync(() -> {
                // Same query as today's paid-order count; only the window bounds differ, set to
                // yesterday.
                Map<String, Object> map = this.getMap(tenantCode);
                map.put("gmtCreateQstart",dateTimeYesterdayStartStr);
                map.put("gmtCreateQend",dateTimeYesterdayEndStr);
                List<String> enums = Arrays.asList(OrderContractEnum.FAIL_2.contractDataStateInt().toString(),
                    OrderContractEnum.FAIL_3.contractDataStateInt().toString(),
                    OrderContractEnum.FAIL_4.contractDataStateInt().toString(),
                    OrderContractEnum.CLOSE5.contractDataStateInt().toString(),
                    OrderContractEnum.RECEIVED.contractDataStateInt().toString(),
                    OrderContractEnum.SENDED.contractDataStateInt().toString(),
                    OrderContractEnum.SUCCESS.contractDataStateInt().toString());
                String dataStateStr = String.join(",", enums);
                map.put("dataStateStr",dataStateStr);
                map.put("channelCode", BaseInterUtil.getChannelCode(request));
                logger.info("查询昨日支付订单数：",JsonUtil.buildNonDefaultBinder().toJson(map));
                SupQueryResult<OcContractReDomain> result =
                        ocContractService.queryContractPageReDomain(map);
                logger.info("查询昨日支付订单数：",JsonUtil.buildNonDefaultBinder().toJson(result));
                return result.getTotal();
            });

            // 查询今日付款金额
            CompletableFuture<BigDecimal> todayPayMoney = CompletableFuture.supplyAsync(() -> {
                Map<String, Object> map = this.getMap(tenantCode);
                map.put("gmtCreateQstart",dateTimeTodayStartStr);
                map.put("gmtCreateQend",dateTimeTodayEndStr);
                List<String> enums = Arrays.asList(OrderContractEnum.FAIL_2.contractDataStateInt().toString(),
                    OrderContractEnum.FAIL_3.contractDataStateInt().toString(),
                    OrderContractEnum.FAIL_4.contractDataStateInt().toString(),
                    OrderContractEnum.CLOSE5.contractDataStateInt().toString(),
                    OrderContractEnum.RECEIVED.contractDataStateInt().toString(),
                    OrderContractEnum.SENDED.contractDataStateInt().toString(),
                    OrderContractEnum.SUCCESS.contractDataStateInt().toString());
                String dataStateStr = String.join(",", enums);
                map.put("dataStateStr",dataStateStr);
                map.put("channelCode", BaseInterUtil.getChannelCode(request));
                logger.info("查询当天支付金额：",JsonUtil.buildNonDefaultBinder().toJson(map));
                // Sums contract money over the same state set and window. The "contractSumMoney"
                // entry is returned as is, so the figure is null when that key is absent.
                Map<String, BigDecimal> resultMap = ocContractService.querytotalContractSumMoney(map);
                logger.info("查询当天支付金额：",JsonUtil.buildNonDefaultBinder().toJson(resultMap));
                return resultMap.get("contractSumMoney");
            });

            // 查询昨日付款金额
            CompletableFuture<BigDecimal> yesterdayPayMoney = CompletableFuture.supplyAsync(() -> {
                // Yesterday counterpart of the paid amount, with the same null-when-absent result.
                Map<String, Object> map = this.getMap(tenantCode);
                map.put("gmtCreateQstart",dateTimeYesterdayStartStr);
                map.put("gmtCreateQend",dateTimeYesterdayEndStr);
                List<String> enums = Arrays.asList(OrderContractEnum.FAIL_2.contractDataStateInt().toString(),
                    OrderContractEnum.FAIL_3.contractDataStateInt().toString(),
                    OrderContractEnum.FAIL_4.contractDataStateInt().toString(),
                    OrderContractEnum.CLOSE5.contractDataStateInt().toString(),
                    OrderContractEnum.RECEIVED.contractDataStateInt().toString(),
                    OrderContractEnum.SENDED.contractDataStateInt().toString(),
                    OrderContractEnum.SUCCESS.contractDataStateInt().toString());
                String dataStateStr = String.join(",", enums);
                map.put("dataStateStr",dataStateStr);
                map.put("channelCode", BaseInterUtil.getChannelCode(request));
                logger.info("查询昨天支付金额：",JsonUtil.buildNonDefaultBinder().toJson(map));
                Map<String, BigDecimal> resultMap = ocContractService.querytotalContractSumMoney(map);
                logger.info("查询昨天支付金额：",JsonUtil.buildNonDefaultBinder().toJson(resultMap));
                return resultMap.get("contractSumMoney");
            });

            // 查询今日支付人数
            CompletableFuture<Integer> todayPersonCount = CompletableFuture.supplyAsync(() -> {
                Map<String, Object> map = this.getMap(tenantCode);
                map.put("gmtCreateQstart",dateTimeTodayStartStr);
                map.put("gmtCreateQend",dateTimeTodayEndStr);
                List<String> enums = Arrays.asList(OrderContractEnum.FAIL_2.contractDataStateInt().toString(),
                    OrderContractEnum.FAIL_3.contractDataStateInt().toString(),
                    OrderContractEnum.FAIL_4.contractDataStateInt().toString(),
                    OrderContractEnum.CLOSE5.contractDataStateInt().toString(),
                    OrderContractEnum.RECEIVED.contractDataStateInt().toString(),
                    OrderContractEnum.SENDED.contractDataStateInt().toString(),
                    OrderContractEnum.SUCCESS.contractDataStateInt().toString());
                String dataStateStr = String.join(",", enums);
                map.put("dataStateStr",dataStateStr);
                map.put("channelCode", BaseInterUtil.getChannelCode(request));
                logger.info("查询当天支付人数：",JsonUtil.buildNonDefaultBinder().toJson(map));
                Map<String, Object> resultMap =
                        ocContractService.querytotalContractSumBuyerNum(map);
                logger.info("查询当天支付人数：",JsonUtil.buildNonDefaultBinder().toJson(resultMap));
                // The buyer count under "sum" may come back as an Integer or a numeric String. Any
                // other type, including null or a Long, yields 0, and a non-numeric String throws
                // NumberFormatException inside the task.
                Object sumObj = resultMap.get("sum");
                logger.info("sumObj：",sumObj);
                if (sumObj instanceof Integer) {
                    return (Integer) sumObj;

                }else if(sumObj instanceof String) {
                   return Integer.parseInt((String) sumObj);
                }else {
                    return 0;
                }
            });

            // 查询昨日支付人数
            CompletableFuture<Integer> yesterdayPersonCount = CompletableFuture.supplyAsync(() -> {
                // Yesterday counterpart of the buyer count, with the same type handling for "sum".
                Map<String, Object> map = this.getMap(tenantCode);
                map.put("gmtCreateQstart",dateTimeYesterdayStartStr);
                map.put("gmtCreateQend",dateTimeYesterdayEndStr);
                List<String> enums = Arrays.asList(OrderContractEnum.FAIL_2.contractDataStateInt().toString(),
                    OrderContractEnum.FAIL_3.contractDataStateInt().toString(),
                    OrderContractEnum.FAIL_4.contractDataStateInt().toString(),
                    OrderContractEnum.CLOSE5.contractDataStateInt().toString(),
                    OrderContractEnum.RECEIVED.contractDataStateInt().toString(),
                    OrderContractEnum.SENDED.contractDataStateInt().toString(),
                    OrderContractEnum.SUCCESS.contractDataStateInt().toString());
                String dataStateStr = String.join(",", enums);
                map.put("dataStateStr",dataStateStr);
                map.put("channelCode", BaseInterUtil.getChannelCode(request));
                logger.info("查询昨天支付人数：",JsonUtil.buildNonDefaultBinder().toJson(map));
                Map<String, Object> resultMap =
                        ocContractService.querytotalContractSumBuyerNum(map);
                logger.info("查询昨天支付人数：",JsonUtil.buildNonDefaultBinder().toJson(resultMap));
                Object sumObj = resultMap.get("sum");
                if (sumObj instanceof Integer) {
                    return (Integer) sumObj;

                }else if(sumObj instanceof String) {
                    return Integer.parseInt((String) sumObj);
                }else {
                    return 0;
                }
            });

            // 查询待支付订单
            CompletableFuture<Long> notPayOrderCount = CompletableFuture.supplyAsync(() -> {
                Map<String, Object> map = this.getMap(tenantCode);
                // The pending-payment count uses a single dataState filter instead of the state
                // list, and has no time window, so it covers all such orders of the tenant and
                // channel.
                map.put("dataState", OrderContractEnum.WAITFORPAY.contractDataStateInt().toString());
                map.put("channelCode", BaseInterUtil.getChannelCode(request));
                logger.info("待支付订单：",JsonUtil.buildNonDefaultBinder().toJson(map));
                SupQueryResult<OcContractReDomain> result =
                        ocContractService.queryContractPageReDomain(map);
                logger.info("待支付订单：",JsonUtil.buildNonDefaultBinder().toJson(result));
                return result.getTotal();
            });

            // 查询待发货订单
            CompletableFuture<Long> notShipmentsOrderCount = CompletableFuture.supplyAsync(() -> {
                Map<String, Object> map = this.getMap(tenantCode);
                // The SUCCESS state alone is counted here as awaiting shipment, again across all
                // time, while the paid counts above include SUCCESS among their seven states.
                map.put("dataState", OrderContractEnum.SUCCESS.contractDataStateInt().toString());
                map.put("channelCode", BaseInterUtil.getChannelCode(request));
                logger.info("待发货订单：",JsonUtil.buildNonDefaultBinder().toJson(map));
                SupQueryResult<OcContractReDomain> result =
                        ocContractService.queryContractPageReDomain(map);
                logger.info("待发货订单：",JsonUtil.buildNonDefaultBinder().toJson(result));
                return result.getTotal();
            });

            // 查询退单待审核
            CompletableFuture<Long> refundNotAuditCount = CompletableFuture.supplyAsync(() -> {
                Map<String, Object> map = this.getMap(tenantCode);
                // Refunds are filtered by the numeric code of the apply-return type, with no time
                // window.
                map.put("dataState", OrderChargebackB02Enum.APPLY_RETURN.chargebackTypeInt().toString());
                map.put("channelCode", BaseInterUtil.getChannelCode(request));
                logger.info("退单待审核：",JsonUtil.buildNonDefaultBinder().toJson(map));
                // The refund page uses the same one-row map, so getTotal carries the count.
                SupQueryResult<OcRefundReDomain> result = ocRefundService.queryRefundPage(map);
                logger.info("退单待审核：",JsonUtil.buildNonDefaultBinder().toJson(result));
                return result.getTotal();
            });

            // 查询【今日】已退款金额
            CompletableFuture<BigDecimal> refundMoneyTodayCount = CompletableFuture.supplyAsync(() -> {
                // This map is built by hand instead of through getMap and carries no startRow or
                // rows, since only a sum is requested.
                Map<String, Object> map = Maps.newConcurrentMap();
                map.put("fuzzy", false);
                map.put("order", false);
                map.put("tenantCode", tenantCode);
                map.put("dataState", OrderChargebackB02Enum.RETURN_FINISH.chargebackTypeInt()
                        .toString());
                map.put("gmtCreateQstart", dateTimeTodayStartStr);
                map.put("gmtCreateQend", dateTimeTodayEndStr);
                map.put("channelCode", BaseInterUtil.getChannelCode(request));
                logger.info("退单金额今日 parm：",JsonUtil.buildNonDefaultBinder().toJson(map));
                // An empty or missing result map and a missing REFUND_MONEY both give
                // BigDecimal.ZERO, so this figure is never null. The entry is cast directly, so a
                // non-BigDecimal value would throw ClassCastException.
                Map<String, Object> refundSum = ocRefundService.queryOcRefundSum(map);
                logger.info("退单金额今日Result：",JsonUtil.buildNonDefaultBinder().toJson(refundSum));
                if (MapUtil.isEmpty(refundSum)) {
                    return BigDecimal.ZERO;
                }

                BigDecimal refundMoney = (BigDecimal) refundSum.get("REFUND_MONEY");
                logger.info("退单金额今日：",refundMoney);
                if (refundMoney == null) {
                    return BigDecimal.ZERO;
                }

                return refundMoney;
            });

            // 查询【昨日】已退款金额
            CompletableFuture<BigDecimal> refundMoneyYesterDayCount = CompletableFuture.supplyAsync(() -> {
                // Yesterday counterpart of the finished-refund sum, with the same zero defaults.
                Map<String, Object> map = Maps.newConcurrentMap();
                map.put("fuzzy", false);
                map.put("order", false);
                map.put("tenantCode", tenantCode);
                map.put("dataState", OrderChargebackB02Enum.RETURN_FINISH.chargebackTypeInt()
                        .toString());
                map.put("gmtCreateQstart", dateTimeYesterdayStartStr);
                map.put("gmtCreateQend", dateTimeYesterdayEndStr);
                map.put("channelCode", BaseInterUtil.getChannelCode(request));
                logger.info("退单金额昨日 parm：",JsonUtil.buildNonDefaultBinder().toJson(map));
                Map<String, Object> refundSum = ocRefundService.queryOcRefundSum(map);
                logger.info("退单金额昨日Result：",JsonUtil.buildNonDefaultBinder().toJson(refundSum));
                if (MapUtil.isEmpty(refundSum)) {
                    return BigDecimal.ZERO;
                }

                BigDecimal refundMoney = (BigDecimal) refundSum.get("REFUND_MONEY");
                logger.info("退单金额昨日：",refundMoney);
                if (refundMoney == null) {
                    return BigDecimal.ZERO;
                }

                return refundMoney;
            });

            // 【实时】今日新增会员数
            CompletableFuture<Integer> addUmUserInfoTodayNum = CompletableFuture.supplyAsync(() -> {
                // New members today: member records created between today's start and end bounds.
                // There is no channel filter, unlike the order queries.
                Map<String, Object> map = Maps.newConcurrentMap();
                map.put("fuzzy", false);
                map.put("order", false);
                map.put("tenantCode", tenantCode);
                map.put("gmtCreateQstart", dateTimeTodayStartStr);
                map.put("gmtCreateQend", dateTimeTodayEndStr);
                logger.info("今日新增会员数 parm：",JsonUtil.buildNonDefaultBinder().toJson(map));
                Integer num = umUserInfoService.countUmUserInfoNum(map);
                logger.info("今日新增会员数  Result：",num);
                return num;
            });

            // 【实时】昨日新增会员数
            CompletableFuture<Integer> addUmUserInfoYesterNum = CompletableFuture.supplyAsync(() -> {
                // New members yesterday, using yesterday's two bounds.
                Map<String, Object> map = Maps.newConcurrentMap();
                map.put("fuzzy", false);
                map.put("order", false);
                map.put("tenantCode", tenantCode);
                map.put("gmtCreateQstart", dateTimeYesterdayStartStr);
                map.put("gmtCreateQend", dateTimeYesterdayEndStr);
                logger.info("昨日新增会员数 parm：",JsonUtil.buildNonDefaultBinder().toJson(map));
                Integer num = umUserInfoService.countUmUserInfoNum(map);
                logger.info("昨日新增会员数  Result：",num);
                return num;
            });
            // 【实时】今日累计会员数
            CompletableFuture<Integer> countUmUserInfoTodayNum = CompletableFuture.supplyAsync(() -> {
                // Running total: only an end bound is given, so every member created up to
                // tonight's 23:59:59 is counted. For example, 120 here and 115 for yesterday's
                // total means five more records fall within the later cut-off.
                Map<String, Object> map = Maps.newConcurrentMap();
                map.put("fuzzy", false);
                map.put("order", false);
                map.put("tenantCode", tenantCode);
                map.put("gmtCreateQend", dateTimeTodayEndStr);
                logger.info("今日累计会员数 parm：",JsonUtil.buildNonDefaultBinder().toJson(map));
                Integer num = umUserInfoService.countUmUserInfoNum(map);
                logger.info("今日累计会员数  Result：",num);
                return num;
            });

            // 【实时】昨日累计会员数
            CompletableFuture<Integer> countUmUserInfoYesterNum = CompletableFuture.supplyAsync(() -> {
                // Yesterday's running total stops at yesterday's 23:59:59.
                Map<String, Object> map = Maps.newConcurrentMap();
                map.put("fuzzy", false);
                map.put("order", false);
                map.put("tenantCode", tenantCode);
                map.put("gmtCreateQend", dateTimeYesterdayEndStr);
                logger.info("昨日累计会员数 parm：",JsonUtil.buildNonDefaultBinder().toJson(map));
                Integer num = umUserInfoService.countUmUserInfoNum(map);
                logger.info("昨日累计会员数  Result：",num);
                return num;
            });

            // The result map is filled only after the figures are available, so a failure never
            // caches a partial map.
            Map<String, Object> hashMap = Maps.newHashMap();
            try {
                // 都执行完成后，返回结果等待
                CompletableFuture<Void> all =
                        CompletableFuture.allOf(refundNotAuditCount, notShipmentsOrderCount, notPayOrderCount,
                                yesterdayPayOrderCount, todayPayOrderCount, yesterdayPersonCount,
                                todayPersonCount, todayPayMoney, yesterdayPayMoney, refundMoneyTodayCount,
                                refundMoneyYesterDayCount);
                // join waits for the eleven futures listed in allOf. If any of them failed, join
                // throws an unchecked CompletionException, which the catch below does not handle,
                // so it leaves this method. The four member futures are not in allOf;
                // getIntegerValue waits for each of them with get.
                all.join();

                // After join, these get calls return at once. The values are stored unconverted,
                // so a paid-money figure may be null when its sum key was missing.
                Long refundNotAuditNum = refundNotAuditCount.get();
                Long notShipmentsOrderNum = notShipmentsOrderCount.get();
                Long notPayOrderNum = notPayOrderCount.get();
                Long yesterdayPayOrderNum = yesterdayPayOrderCount.get();
                Long todayPayOrderNum = todayPayOrderCount.get();
                BigDecimal todayPayMoneyNum = todayPayMoney.get();
                BigDecimal yesterdayPayMoneyNum = yesterdayPayMoney.get();
                BigDecimal refundMoneyTodayNum = refundMoneyTodayCount.get();
                BigDecimal refundMoneyYesterNum = refundMoneyYesterDayCount.get();

                hashMap.put("notShipmentsOrderNum", notShipmentsOrderNum);
                hashMap.put("notPayOrderNum", notPayOrderNum);
                hashMap.put("yesterdayPayOrderNum", yesterdayPayOrderNum);
                hashMap.put("todayPayOrderNum", todayPayOrderNum);
                hashMap.put("todayPayMoneyNum", todayPayMoneyNum);
                hashMap.put("yesterdayPayMoneyNum", yesterdayPayMoneyNum);
                hashMap.put("refundMoneyTodayNum", refundMoneyTodayNum);
                hashMap.put("refundMoneyYesterNum", refundMoneyYesterNum);
                hashMap.put("refundNotAuditNum", refundNotAuditNum);
                // Integer-valued figures go through getIntegerValue, which waits if needed and
                // turns any value that is neither Integer nor String into 0.
                hashMap.put("todayPersonNum", getIntegerValue(todayPersonCount));
                hashMap.put("yesterdayPersonNum",  getIntegerValue(yesterdayPersonCount));
                hashMap.put("addUmUserInfoTodayCountNum", getIntegerValue(addUmUserInfoTodayNum));
                hashMap.put("addUmUserInfoYesterCountNum", getIntegerValue(addUmUserInfoYesterNum));
                hashMap.put("countUmUserInfoTodayCountNum", getIntegerValue(countUmUserInfoTodayNum));
                hashMap.put("countUmUserInfoYesterCountNum", getIntegerValue(countUmUserInfoYesterNum));
                // Written back under the same tenant key, so later requests take the cached branch
                // while the entry lasts. The map is serialised with the non-default binder.
                DisUtil.set(REDIS_KEY + tenantCode, JsonUtil.buildNonDefaultBinder().toJson(hashMap), 6);
            } catch (InterruptedException | ExecutionException e) {
                // The interrupt or execution failure is logged by message only and replaced by an
                // ApiException that does not carry the cause.
                logger.error(CODE + ".queryOpsumListPageComm Error: ", e.getMessage());
                throw new ApiException("操作失败");
            }
            stopWatch.stop();
            // Elapsed time and the result are logged only on the miss path.
            logger.info(CODE + ".queryOpsumListPageComm 耗时：", stopWatch.getTotalTimeMillis());
            logger.info(CODE + ".queryOpsumListPageComm 结果：", JsonUtil.buildNonDefaultBinder().toJson(hashMap));
            return hashMap;
        }
    }

    /**
     * Waits for the future and normalises its value. An Integer passes through, a String such as
     * "42" becomes 42, and anything else, including null, gives 0. Interruption or a failed task
     * becomes an ApiException, and a non-numeric String throws NumberFormatException.
     */
    private Integer getIntegerValue(CompletableFuture<?> future) {
        try {
            Object result = future.get();
            if (result instanceof Integer) {
                return (Integer) result;
            } else if (result instanceof String) {
                return Integer.parseInt((String) result);
            }
        } catch (InterruptedException | ExecutionException e) {
            throw new ApiException("操作失败");
        }
        return 0;
    }

    /**
     * Base query map for the order and refund counts: fuzzy and order off, the caller's tenant,
     * and a page of one row starting at row 0, because only the page total is read. It is a
     * ConcurrentHashMap, so no caller may put a null value into it.
     */
    private static Map<String, Object> getMap(String tenantCode) {
        Map<String, Object> map = Maps.newConcurrentMap();
        map.put("fuzzy",false);
        map.put("order",false);
        map.put("tenantCode",tenantCode);
        map.put("startRow",0);
        map.put("rows",1);
        return map;
    }

    /**
     * 查询汇总数据明细分页给卖家
     *
     * @param request   请求对象
     * @param sumType   数据类型
     * @return Map<String, Object> 昨日及今日数据
     */
    @RequestMapping(value = "queryOpsumListPageForUser.json", name = "查询汇总数据明细分页给卖家")
    @ResponseBody
    public Map<String,Object> queryOpsumListPageForUser(HttpServletRequest request,String sumType) {
        // Seller dashboard. The dimension code is the session user's userPcode and the dimension
        // name is fixed to "用户".
        String userPcode = getUserSession(request).getUserPcode();
        String tenantCode = getTenantCode(request);
        Map<String, Object> stringObjectMap =
                queryOpsumListPageComm(userPcode, sumType, tenantCode,"用户");
        // A null result from the helper becomes a map with both "dataLast" and "dataToday" set to
        // "0". sumType is forwarded unchecked, so a null type reaches the header query.
        if (null!=stringObjectMap) {
            return stringObjectMap;
        }
        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put("dataLast","0");
        resultMap.put("dataToday","0");
        return resultMap;
    }




    /**
     * 查询汇总数据明细分页给运营
     *
     * @param request 请求对象
     * @param sumType 数据类型
     * @return Map<String, Object> 昨日及今日数据
     */
    @RequestMapping(value = "queryOpsumListPageForYunying.json", name = "查询汇总数据明细分页给运营")
    @ResponseBody
    public Map<String,Object> queryOpsumListPageForYunying(HttpServletRequest request,String sumType) {
        // Operations counterpart of the seller dashboard, with the dimension name fixed to "运营".
        String userPcode = getUserSession(request).getUserPcode();
        String tenantCode = getTenantCode(request);
        // 查询昨日及今日的数据
        Map<String, Object> stringObjectMap = queryOpsumListPageComm(userPcode, sumType, tenantCode,"运营");
        // Same fallback: a null helper result becomes "0" for both keys.
        if (null!=stringObjectMap) {
            return stringObjectMap;
        }
        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put("dataLast","0");
        resultMap.put("dataToday","0");
        return resultMap;
    }

    /**
     * 查询昨日及今日的汇总数据明细，无昨日汇总时只查今日
     *
     * @param userPcode    汇总维度编码
     * @param sumType      数据类型
     * @param tenantCode   租户编码
     * @param opsumDimname 汇总维度名称
     * @return Map<String, Object>
     */
    private Map<String, Object> queryOpsumListPageComm(String userPcode,String sumType, String tenantCode, String opsumDimname) {
        // Two-day lookup. It finds yesterday's summary header for the tenant, type, dimension code
        // and name, reads its detail rows, then does the same for today. Both headers found gives
        // both lists. Only yesterday's header gives its list plus "0" for today. No yesterday
        // header hands off to the today-only helper. A today header whose detail result is null
        // gives null.
        Map<String, Object> resultMap = new HashMap<>();
        // Yesterday is the current time minus one calendar day in the default time zone, formatted
        // yyyy-MM-dd. For example, a call just after midnight on the first of a month yields the
        // last day of the previous month.
        Date date = new Date();
        //使用默认时区和语言环境获得一个日历。
        Calendar calendar = Calendar.getInstance();
        //将Calendar的时间设置为给定的Date 。
        calendar.setTime(date);
        //往前走一天
        calendar.add(Calendar.DATE, -1);
        //返回calendar的时间
        date = calendar.getTime();

        String pattern = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String formatDateLast = sdf.format(date);
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("order",true);
        param.put("opsumDate",formatDateLast);
        param.put("opsumType",sumType);
        param.put("opsumDimcode",userPcode);
        param.put("opsumDimname",opsumDimname);
        // Only the first header of the ordered page is used; any other headers for the same day,
        // type and dimension are not read.
        SupQueryResult<DaOpsumReDomain> daOpsumReDomainSupQueryResult = daOpsumService.queryOpsumPage(param);
        if (null != daOpsumReDomainSupQueryResult && !daOpsumReDomainSupQueryResult.getList().isEmpty()) {
            DaOpsumReDomain daOpsumReDomain = daOpsumReDomainSupQueryResult.getList().get(0);
            String opsumCode = daOpsumReDomain.getOpsumCode();
            // 查询昨日数据
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode",tenantCode);
            // Details are read by the header's opsumCode together with the same day string.
            map.put("opsumCode",opsumCode);
            map.put("opsumDate",formatDateLast);
            List<DaOpsumListReDomain> daOpsumListReDomainsResultLast = new ArrayList<>();
            SupQueryResult<DaOpsumListReDomain> daOpsumListReDomainSupQueryResult =
                    daOpsumListService.queryOpsumListPage(map);
            if (null != daOpsumListReDomainSupQueryResult) {
                List<DaOpsumListReDomain> list = daOpsumListReDomainSupQueryResult.getList();
                // Each row's opsumDate is overwritten with the label "昨日", so the response carries
                // the label instead of the date. The objects come from the service result and are
                // changed in place.
                for (DaOpsumListReDomain daOpsumListReDomain : list) {
                    daOpsumListReDomain.setOpsumDate("昨日");
                    daOpsumListReDomainsResultLast.add(daOpsumListReDomain);
                }
            }

            // 处理今日数据
            Date todayDate = new Date();
            //使用默认时区和语言环境获得一个日历。
            Calendar calendarToday = Calendar.getInstance();
            //将Calendar的时间设置为给定的Date 。
            calendarToday.setTime(todayDate);
            // Today is read from a fresh Date. The calendar round-trip leaves it unchanged, so
            // only the formatted yyyy-MM-dd string is used.
            todayDate = calendarToday.getTime();
            SimpleDateFormat sdfToday = new SimpleDateFormat(pattern);
            String today = sdfToday.format(todayDate);
            Map<String, Object> paramToday = new HashMap<>();
            paramToday.put("tenantCode",tenantCode);
            paramToday.put("order",true);
            paramToday.put("opsumDate",today);
            paramToday.put("opsumType",sumType);
            paramToday.put("opsumDimcode",userPcode);
            paramToday.put("opsumDimname",opsumDimname);
            // Today's header query repeats yesterday's filters with today's day string.
            SupQueryResult<DaOpsumReDomain> daOpsumReDomainSupQueryResult2 =
                    daOpsumService.queryOpsumPage(paramToday);
            if (null != daOpsumReDomainSupQueryResult2 && !daOpsumReDomainSupQueryResult2.getList().isEmpty()) {
                DaOpsumReDomain daOpsumReDomainToday = daOpsumReDomainSupQueryResult2.getList().get(0);
                String opsumCodeToday = daOpsumReDomainToday.getOpsumCode();
                Map<String, Object> mapToday = new HashMap<>();
                mapToday.put("opsumCode",  opsumCodeToday);
                mapToday.put("tenantCode", tenantCode);
                mapToday.put("opsumDate",  today);
                List<DaOpsumListReDomain> daOpsumListReDomainsResultToday = new ArrayList<>();
                SupQueryResult<DaOpsumListReDomain> todayResult =
                        daOpsumListService.queryOpsumListPage(mapToday);
                // Returns here only when today's detail result is non-null; otherwise control
                // drops to the final return null.
                if (null != todayResult) {
                    List<DaOpsumListReDomain> listToday = todayResult.getList();
                    for (DaOpsumListReDomain todayDomain : listToday) {
                        todayDomain.setOpsumDate("今日");
                        daOpsumListReDomainsResultToday.add(todayDomain);
                    }
                    resultMap.put("dataLast",daOpsumListReDomainsResultLast);
                    resultMap.put("dataToday",daOpsumListReDomainsResultToday);
                    return resultMap;
                }
            } else {
                // No header for today: yesterday's list is returned with the string "0" in place
                // of today's list, so the type of dataToday differs from case to case.
                logger.error(CODE + ".queryOpsumListPageComm.daOpsumReDomainSupQueryResult2", "result is null");
                resultMap.put("dataLast",daOpsumListReDomainsResultLast);
                resultMap.put("dataToday","0");
                return resultMap;
            }
        } else {
            // Without a yesterday header, the today-only helper decides the result, which may be
            // null.
            logger.info(CODE + ".queryOpsumListPageComm.daOpsumReDomainSupQueryResult", "result is null");
            return queryOpsumListPageCommToday(userPcode, sumType,tenantCode,resultMap);
        }
        // Reached only when today's header exists but its detail query returned null.
        return null;
    }

    /**
     * Variant of the two-day lookup that makes sure today's list holds a "UmUserinfoSum" row. When
     * today's details lack one, or today has no header, it builds a row whose number comes from
     * getZeroNum and starts a saveUserinfoSumThread without waiting for it.
     */
    private Map<String, Object> queryOpsumListPageCommWelfare(String userPcode, String sumType,
            String tenantCode,String opsumDimname) {
        Map<String, Object> resultMap = new HashMap<>();
        Date date = new Date();
        //使用默认时区和语言环境获得一个日历。
        Calendar calendar = Calendar.getInstance();
        //将Calendar的时间设置为给定的Date 。
        calendar.setTime(date);
        //往前走一天
        calendar.add(Calendar.DATE, -1);
        //返回calendar的时间
        date = calendar.getTime();

        // Both day strings are computed up front, yesterday minus one calendar day and today as
        // is, both formatted yyyy-MM-dd.
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String formatDateLast = sdf.format(date);

        // 处理今日数据
        Date todayDate = new Date();
        //使用默认时区和语言环境获得一个日历。
        Calendar calendarToday = Calendar.getInstance();
        //将Calendar的时间设置为给定的Date 。
        calendarToday.setTime(todayDate);
        todayDate = calendarToday.getTime();
        SimpleDateFormat sdfToday = new SimpleDateFormat(pattern);
        String today = sdfToday.format(todayDate);

        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("order",true);
        param.put("opsumDate",formatDateLast);
        param.put("opsumType",sumType);
        param.put("opsumDimcode",userPcode);
        param.put("opsumDimname",opsumDimname);
        // Yesterday's header and detail lookup mirror queryOpsumListPageComm, including the
        // first-header rule and the "昨日" relabelling.
        SupQueryResult<DaOpsumReDomain> daOpsumReDomainSupQueryResult = daOpsumService.queryOpsumPage(param);
        if (null != daOpsumReDomainSupQueryResult && !daOpsumReDomainSupQueryResult.getList().isEmpty()) {
            DaOpsumReDomain daOpsumReDomain = daOpsumReDomainSupQueryResult.getList().get(0);
            String opsumCode = daOpsumReDomain.getOpsumCode();
            // 查询昨日数据
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode",tenantCode);
            map.put("opsumCode",opsumCode);
            map.put("opsumDate",formatDateLast);
            List<DaOpsumListReDomain> daOpsumListReDomainsResultLast = new ArrayList<>();
            SupQueryResult<DaOpsumListReDomain> daOpsumListReDomainSupQueryResult =
                    daOpsumListService.queryOpsumListPage(map);
            if (null != daOpsumListReDomainSupQueryResult) {
                List<DaOpsumListReDomain> list = daOpsumListReDomainSupQueryResult.getList();
                for (DaOpsumListReDomain daOpsumListReDomain : list) {
                    daOpsumListReDomain.setOpsumDate("昨日");
                    daOpsumListReDomainsResultLast.add(daOpsumListReDomain);
                }
            }
            Map<String, Object> paramToday = new HashMap<>();
            paramToday.put("tenantCode",tenantCode);
            paramToday.put("order",true);
            paramToday.put("opsumDate",today);
            paramToday.put("opsumType",sumType);
            paramToday.put("opsumDimcode",userPcode);
            paramToday.put("opsumDimname",opsumDimname);
            // Logs today's header filter as JSON at error level.
            logger.error(".queryOpsumListPageCommm.paramToday===",
                    JsonUtil.buildNormalBinder().toJson(paramToday));
            SupQueryResult<DaOpsumReDomain> daOpsumReDomainSupQueryResult2 =
                     daOpsumService.queryOpsumPage(paramToday);
            // Today's header found: its detail rows are read by code and day and then scanned for
            // the UmUserinfoSum type.
            if (null != daOpsumReDomainSupQueryResult2 && !ListUtil.isEmpty(daOpsumReDomainSupQueryResult2.getList())) {
                DaOpsumReDomain daOpsumReDomainToday = daOpsumReDomainSupQueryResult2.getList().get(0);
                String opsumCodeToday = daOpsumReDomainToday.getOpsumCode();
                Map<String, Object> mapToday = new HashMap<>();
                mapToday.put("opsumCode",opsumCodeToday);
                mapToday.put("tenantCode", tenantCode);
                mapToday.put("opsumDate", today);
                List<DaOpsumListReDomain> daOpsumListReDomainsResultToday =
                        new ArrayList<>();
                SupQueryResult<DaOpsumListReDomain> todayResult =
                        daOpsumListService.queryOpsumListPage(mapToday);
                if (null != todayResult) {
                    // flag becomes true when any of today's rows already has opsetType
                    // "UmUserinfoSum". Every row is kept, including repeats of that type.
                    boolean flag = false;
                    List<DaOpsumListReDomain> listToday = todayResult.getList();
                    for (DaOpsumListReDomain todayDomain : listToday) {
                        todayDomain.setOpsumDate("今日");
                        logger.error(".queryOpsumListPageCommm.opsetType===",
                                todayDomain.getOpsetType());
                        if ("UmUserinfoSum".equals(todayDomain.getOpsetType())) {
                            flag = true;
                        }
                        daOpsumListReDomainsResultToday.add(todayDomain);
                    }
                    logger.error(".queryOpsumListPageCommm.flag===", flag);
                    // When the row is missing, a placeholder labelled "今日" with dimension name
                    // "租户" is appended. It carries the user-record count from getZeroNum, and the
                    // thread is given today's header code along with the dimension, type, tenant
                    // and day string.
                    if (!flag) {
                        DaOpsumListReDomain todayDomain = new DaOpsumListReDomain();
                        todayDomain.setOpsetName("UmUserinfoSum");
                        todayDomain.setOpsetType("UmUserinfoSum");
                        todayDomain.setTenantCode(tenantCode);
                        todayDomain.setOpsumDimname("租户");
                        todayDomain.setOpsumDate("今日");
                        todayDomain.setOpsumListNum(getZeroNum(tenantCode, null));
                        daOpsumListReDomainsResultToday.add(todayDomain);
                        saveUserinfoSumThread saveUserinfoSumThread =
                                new saveUserinfoSumThread(daOpsumService, daOpsumListService,
                                        userService, userPcode, opsumDimname, sumType,
                                        tenantCode, today, opsumCodeToday);
                        // start runs the thread separately, and the response is returned without
                        // waiting for it.
                        saveUserinfoSumThread.start();
                    }
                    resultMap.put("dataLast", daOpsumListReDomainsResultLast);
                    resultMap.put("dataToday", daOpsumListReDomainsResultToday);
                    return resultMap;
                }
            } else {
                // No header for today: the placeholder row is all of today's list, and the thread
                // receives null where the header code would go.
                List<DaOpsumListReDomain> daOpsumListToday = new ArrayList<>();
                DaOpsumListReDomain todayDomain = new DaOpsumListReDomain();
                todayDomain.setOpsetName("UmUserinfoSum");
                todayDomain.setOpsetType("UmUserinfoSum");
                todayDomain.setTenantCode(tenantCode);
                todayDomain.setOpsumDimname("租户");
                todayDomain.setOpsumDate("今日");
                todayDomain.setOpsumListNum(getZeroNum(tenantCode, null));
                daOpsumListToday.add(todayDomain);
                saveUserinfoSumThread saveUserinfoSumThread =
                        new saveUserinfoSumThread(daOpsumService, daOpsumListService,
                                userService, userPcode, opsumDimname, sumType,
                                tenantCode, today, null);
                saveUserinfoSumThread.start();
                resultMap.put("dataLast", daOpsumListReDomainsResultLast);
                resultMap.put("dataToday", daOpsumListToday);
                return resultMap;
            }
        } else {
            logger.info(CODE + ".queryOpsumListPageComm.daOpsumReDomainSupQueryResult", "result is null");
            // Same today-only fallback as the plain two-day lookup.
            return queryOpsumListPageCommToday(userPcode, sumType,tenantCode,resultMap);
        }
        // Reached only when today's header exists but its detail result is null.
        return null;
    }

    /**
     * Counts user records for the tenant under the userinfoPhoneNot flag by reading the record
     * count from the page tools of a one-row page. A null page gives zero. Both callers pass null
     * for today, so endDate is put in as null.
     */
    private BigDecimal getZeroNum(String tenantCode, String today) {
        Map<String, Object> paramUser = new HashMap<>();
        paramUser.put("userinfoPhoneNot", "true");
        paramUser.put("tenantCode", tenantCode);
        paramUser.put("endDate",today);
        paramUser.put("startRow",0);
        paramUser.put("rows",1);
        SupQueryResult<UmUserinfoReDomainBean> userinfoPage =
                userService.queryUserinfoPage(paramUser);
        if (null != userinfoPage) {
            return new BigDecimal(userinfoPage.getPageTools().getRecordCount());
        }
        return BigDecimal.ZERO;
    }

    /**
     * Today-only lookup. It finds today's header by tenant, type and dimension code, with no
     * dimension-name filter unlike the two-day helpers, reads its detail rows, labels them "今日"
     * and fills the caller's resultMap with dataLast set to "0". It returns null when no header
     * exists or the detail result is null.
     */
    private Map<String, Object> queryOpsumListPageCommToday(String userPcode, String sumType, String tenantCode,Map<String, Object> resultMap) {
        // 处理今日数据
        Date todayDate = new Date();
        //使用默认时区和语言环境获得一个日历。
        Calendar calendarToday = Calendar.getInstance();
        //将Calendar的时间设置为给定的Date 。
        calendarToday.setTime(todayDate);
        String pattern = "yyyy-MM-dd";

        todayDate = calendarToday.getTime();
        SimpleDateFormat sdfToday = new SimpleDateFormat(pattern);
        String today = sdfToday.format(todayDate);
        Map<String, Object> param = new HashMap<>();
        // param was created on the line above, so this block always runs.
        if (null != param) {
            param.put("tenantCode",tenantCode);
            param.put("order",true);
            param.put("opsumDate",today);
            param.put("opsumType",sumType);
            param.put("opsumDimcode",userPcode);
        }

        // As elsewhere, only the first header of the ordered page is used.
        SupQueryResult<DaOpsumReDomain> queryResult = daOpsumService.queryOpsumPage(param);
        if (null != queryResult && !queryResult.getList().isEmpty()) {
            DaOpsumReDomain daOpsumReDomainToday = queryResult.getList().get(0);
            String opsumCodeToday = daOpsumReDomainToday.getOpsumCode();

            Map<String, Object> paramToday = new HashMap<>();
            paramToday.put("opsumCode",opsumCodeToday);
            paramToday.put("tenantCode",tenantCode);
            paramToday.put("opsumDate",today);
            List<DaOpsumListReDomain> daOpsumListReDomainsResultToday = new ArrayList<>();
            SupQueryResult<DaOpsumListReDomain> todayResult =
                    daOpsumListService.queryOpsumListPage(paramToday);
            if (null != todayResult) {
                List<DaOpsumListReDomain> listToday = todayResult.getList();
                for (DaOpsumListReDomain todayDomain : listToday) {
                    todayDomain.setOpsumDate("今日");
                    daOpsumListReDomainsResultToday.add(todayDomain);
                }
                // dataLast is the string "0" here, whereas the two-day helper puts a list under
                // the same key.
                resultMap.put("dataLast", "0");
                resultMap.put("dataToday", daOpsumListReDomainsResultToday);
                return resultMap;
            }
            return null;
        }
        logger.error(CODE + "queryOpsumListPageCommToday.QueryResult.QueryResult", "result is null");
        return null;
    }


    /**
     * 查询待办数据明细分页给商家
     *
     * @param request   请求对象
     * @param sumType   数据类型
     * @return SupQueryResult<DaOpsumListReDomain> 返回查询信息 {@link SupQueryResult<DaOpsumListReDomain>}
     */
    @RequestMapping(value = "queryOpsumListNextPageForSeller.json", name = "查询待办数据明细分页给商家")
    @ResponseBody
    public SupQueryResult<DaOpsumListReDomain> queryOpsumListNextPageForSeller(HttpServletRequest request,String sumType) {
        // A missing sumType returns a null body without any query.
        if (null == sumType) {
            logger.error(CODE + "queryOpsumListNextPageForSellerparam is null");
            return null;
        }
        // The seller's dimension code is the session user's userPcode; a null helper result is
        // passed on as a null body.
        String userPcode = getUserSession(request).getUserPcode();
        String tenantCode = getTenantCode(request);
        SupQueryResult<DaOpsumListReDomain> result =
                queryOpsumListNextPageComm(userPcode, sumType, tenantCode);
        if (null == result) {
            logger.error(CODE + "queryOpsumListNextPageForSellerresult is null");
            return null;
        }
        return result;
    }

    /**
     * 查询待办数据明细分页给运营
     *
     * @param request   请求对象
     * @param sumType   数据类型
     * @return SupQueryResult<DaOpsumListReDomain> 返回查询信息 {@link SupQueryResult<DaOpsumListReDomain>}
     */
    @RequestMapping(value = "queryOpsumListNextPageForBusiness.json", name = "查询待办数据明细分页给运营")
    @ResponseBody
    public SupQueryResult<DaOpsumListReDomain> queryOpsumListNextPageForBusiness(HttpServletRequest request,String sumType) {
        // Same null-type guard as the seller endpoint.
        if (null == sumType) {
            logger.error(CODE + "queryOpsumListNextPageForBusinessparam is null");
            return null;
        }
        // The operations endpoint uses the same session userPcode as its dimension code, so it
        // reads the same header as the seller endpoint for the same user and type.
        String userPcode = getUserSession(request).getUserPcode();
        String tenantCode = getTenantCode(request);
        SupQueryResult<DaOpsumListReDomain> result =
                queryOpsumListNextPageComm(userPcode, sumType, tenantCode);
        if (null == result) {
            logger.error(CODE + "queryOpsumListNextPageForBusinessresult is null");
            return null;
        }
        return result;
    }

    /**
     * 查询待办数据明细分页给中台
     *
     * @param request 请求对象
     * @param sumType 数据类型
     *
     * @return SupQueryResult<DaOpsumListReDomain> 返回查询信息 {@link SupQueryResult<
     *         DaOpsumListReDomain>}
     */
    @RequestMapping(value = "queryOpsumListNextPageForPlat.json", name = "查询待办数据明细分页给中台")
    @ResponseBody
    public SupQueryResult<DaOpsumListReDomain> queryOpsumListNextPageForPlat(HttpServletRequest request,
            String sumType) {
        if (null == sumType) {
            logger.error(CODE + "queryOpsumListNextPageForPlatparam is null");
            return null;
        }
        // The platform endpoint uses the tenant code itself as the dimension code.
        String tenantCode = getTenantCode(request);
        SupQueryResult<DaOpsumListReDomain> result =
                queryOpsumListNextPageComm(tenantCode, sumType, tenantCode);
        if (null == result) {
            logger.error(CODE + "queryOpsumListNextPageForPlatresult is null");
            return null;
        }
        return result;
    }


    /**
     * Finds the first header matching tenant, type and dimension code with no date filter, then
     * returns that header's detail rows, again with no date filter. Returns null when no header is
     * found or the detail result is null.
     */
    private SupQueryResult<DaOpsumListReDomain> queryOpsumListNextPageComm(String opsumDimcode,
            String sumType, String tenantCode) {
        Map<String, Object> param = new HashMap<>();
        // param is always non-null here, so all four filters are always set.
        if (null != param) {
            param.put("order",true);
            param.put("tenantCode",tenantCode);
            param.put("opsumType",sumType);
            param.put("opsumDimcode",opsumDimcode);
        }
        // The header list's ordering is whatever the order flag makes the service apply; only
        // element 0 is taken.
        SupQueryResult<DaOpsumReDomain> daOpsumReDomainSupQueryResult = daOpsumService.queryOpsumPage(param);
        if (null != daOpsumReDomainSupQueryResult && !daOpsumReDomainSupQueryResult.getList().isEmpty()) {
            DaOpsumReDomain daOpsumReDomain = daOpsumReDomainSupQueryResult.getList().get(0);
            String opsumCode = daOpsumReDomain.getOpsumCode();
            Map<String, Object> map = new HashMap<>();
            map.put("opsumCode",opsumCode);
            map.put("tenantCode",tenantCode);
            SupQueryResult<DaOpsumListReDomain> daOpsumListReDomainSupQueryResult =
                    this.daOpsumListService.queryOpsumListPage(map);
            if (null != daOpsumListReDomainSupQueryResult) {
                return daOpsumListReDomainSupQueryResult;
            }
            return null;
        }
        logger.error(CODE + ".queryOpsumListNextPageForPlat.daOpsumReDomainSupQueryResult", "result is null");
        return null;
    }

    /**
     * 查询运营统计数据明细分页列表
     *
     * @param request 请求对象
     *
     * @return SupQueryResult<DaOpsumListReDomain> 返回查询信息 {@link SupQueryResult<
     *         DaOpsumListReDomain>}
     */
    @RequestMapping(value = "queryOpsumlistPageNewForBus.json", name = "查询运营统计数据")
    @ResponseBody
    public SupQueryResult<DaOpsumListReDomain> queryOpsumlistPageNewForBus(HttpServletRequest request) {
        // Operations statistics. Request parameters are kept, but opsumDimcode and tenantCode are
        // forced from the session and request, and a blank orderStr, opsumDimcode1, opsumDimcode2
        // or opsumDate gets a default.
        Map<String, Object> param = assemMapParam(request);
        if (null == param) {
            param = new HashMap<>();
        }
        param.put("order",true);

        String tenantCode = this.getTenantCode(request);
        // The session's parent code wins; only when it is blank does the user's own userPcode
        // serve as the dimension code.
        String userPcode = getUserSession(request).getUserinfoParentCode();
        if (StringUtils.isBlank(userPcode)) {
            userPcode = getUserSession(request).getUserPcode();
        }
        param.put("opsumDimcode", userPcode);
        // A blank sort column falls back to opsum_Date.
        if (null == param.get("orderStr") || StringUtils.isBlank(param.get("orderStr").toString())) {
            param.put("orderStr","opsum_Date");
        }
        // Both secondary dimension codes default to "all" when missing or blank.
        if (null == param.get("opsumDimcode1") || StringUtils.isBlank(param.get("opsumDimcode1").toString())) {
            param.put("opsumDimcode1","all");
        }
        if (null == param.get("opsumDimcode2") || StringUtils.isBlank(param.get("opsumDimcode2").toString())) {
            param.put("opsumDimcode2","all");
        }

        // The default date is today formatted yyyy-MM-dd. A supplied opsumDate is passed through
        // as given, with no range expansion here.
        if (null == param.get("opsumDate") || StringUtils.isBlank(param.get("opsumDate").toString())) {
            param.put("opsumDate", DateUtil.getDateString(new Date(), "yyyy-MM-dd"));
        }

        // Set last, overriding any tenantCode sent in the request.
        param.put("tenantCode",tenantCode);
        return this.daOpsumListService.queryOpsumListPage(param);
    }

    /**
     * 查询平台统计数据明细分页列表
     *
     * @param request 请求对象
     *
     * @return SupQueryResult<DaOpsumListReDomain> 返回查询信息 {@link SupQueryResult<
     *         DaOpsumListReDomain>}
     */
    @RequestMapping(value = "queryOpsumlistPageNewForPlat.json", name = "查询平台统计数据")
    @ResponseBody
    public SupQueryResult<DaOpsumListReDomain> queryOpsumlistPageNewForPlat(HttpServletRequest request) {
        // Platform statistics use the tenant code as the dimension code and accept an optional
        // startDate and endDate pair.
        Map<String, Object> param = assemMapParam(request);
        if (null == param) {
            param = new HashMap<>();
        }
        param.put("order",true);

        String tenantCode = this.getTenantCode(request);
        param.put("opsumDimcode", tenantCode);
        if (null == param.get("orderStr") || StringUtils.isBlank(param.get("orderStr").toString())) {
            param.put("orderStr","opsum_Date");
        }
        if (null == param.get("opsumDimcode1") || StringUtils.isBlank(param.get("opsumDimcode1").toString())) {
            param.put("opsumDimcode1","all");
        }
        if (null == param.get("opsumDimcode2") || StringUtils.isBlank(param.get("opsumDimcode2").toString())) {
            param.put("opsumDimcode2","all");
        }
        // The range case needs both startDate and endDate. With only one of them, or neither, the
        // filter falls back to today's single day.
        if (null != param.get("startDate") && null != param.get("endDate")) {
            Date startDate = DateUtil.getDateToString(String.valueOf(param.get("startDate")), "yyyy-MM-dd");
            Date endDate = DateUtil.getDateToString(String.valueOf(param.get("endDate")), "yyyy-MM-dd");
            // The range is expanded into every day between the bounds and joined as yyyy-MM-dd
            // values separated by commas. For example, a three-day range gives "day1,day2,day3"
            // once the trailing comma is trimmed.
            List<Date> dates = findDates(startDate, endDate);
            String opsumDate ="";
            if (ListUtil.isNotEmpty(dates)) {
                for (Date date : dates) {
                    opsumDate += DateUtil.getDateString(date, "yyyy-MM-dd") + ",";
                }
                // Removes the final comma. When the list is empty this step is skipped, and
                // opsumDate stays an empty string.
                opsumDate = opsumDate.substring(0, opsumDate.length()-1);
            }
            param.put("opsumDate", opsumDate);
        }else {
            param.put("opsumDate", DateUtil.getDateString(new Date(), "yyyy-MM-dd"));
        }
        // Tenant code set last, overriding any value from the request.
        param.put("tenantCode",tenantCode);
        return this.daOpsumListService.queryOpsumListPage(param);
    }

    /**
     * Lists the days from dBegin towards dEnd by stepping a calendar one day at a time while dEnd
     * is still after the current value. With bounds at the same time of day and two days apart,
     * the loop adds two days, giving three entries. Equal bounds give one entry, and a begin after
     * the end gives only the begin. If the end is later in its day than the begin, the last added
     * entry passes dEnd. Each added entry is a new Date from getTime.
     */
    public static List<Date> findDates(Date dBegin, Date dEnd)
    {
        // Raw list holding Date values; it is returned as List<Date>.
        List lDate = new ArrayList();
        lDate.add(dBegin);
        Calendar calBegin = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calBegin.setTime(dBegin);
        Calendar calEnd = Calendar.getInstance();
        // 使用给定的 Date 设置此 Calendar 的时间
        calEnd.setTime(dEnd);
        // 测试此日期是否在指定日期之后
        while (dEnd.after(calBegin.getTime()))
        {
            // 根据日历的规则，为给定的日历字段添加或减去指定的时间量
            calBegin.add(Calendar.DAY_OF_MONTH, 1);
            lDate.add(calBegin.getTime());
        }
        return lDate;
    }

    /**
     * Calls findDates with two Dates created one after the other and discards the result. If the
     * second is even a millisecond later, the loop also adds the following day.
     */
    public static void main(String[] args){
        findDates(new Date(),new Date());
    }
    /**
     * 查询用户统计数据明细分页列表
     *
     * @param request 请求对象
     *
     * @return SupQueryResult<DaOpsumListReDomain> 返回查询信息 {@link SupQueryResult<
     *         DaOpsumListReDomain>}
     */
    @RequestMapping(value = "queryOpsumlistPageNewForUser.json", name = "查询用户统计数据")
    @ResponseBody
    public SupQueryResult<DaOpsumListReDomain> queryOpsumlistPageNewForUser(HttpServletRequest request) {
        // User statistics, with the same defaults and date-range expansion as the platform
        // version, using the session user's userPcode as the dimension code.
        Map<String, Object> param = assemMapParam(request);
        if (null == param) {
            param = new HashMap<>();
        }
        param.put("order",true);

        String userPcode = getUserSession(request).getUserPcode();
        String tenantCode = this.getTenantCode(request);
        // Forced from the session, replacing any opsumDimcode sent in the request.
        param.put("opsumDimcode", userPcode);
        if (null == param.get("orderStr") || StringUtils.isBlank(param.get("orderStr").toString())) {
            param.put("orderStr","opsum_Date");
        }
        if (null == param.get("opsumDimcode1") || StringUtils.isBlank(param.get("opsumDimcode1").toString())) {
            param.put("opsumDimcode1","all");
        }
        if (null == param.get("opsumDimcode2") || StringUtils.isBlank(param.get("opsumDimcode2").toString())) {
            param.put("opsumDimcode2","all");
        }
        // Both bounds are needed for the range. Otherwise the query covers today only, as in the
        // platform endpoint.
        if (null != param.get("startDate") && null != param.get("endDate")) {
            Date startDate = DateUtil.getDateToString(String.valueOf(param.get("startDate")), "yyyy-MM-dd");
            Date endDate = DateUtil.getDateToString(String.valueOf(param.get("endDate")), "yyyy-MM-dd");
            List<Date> dates = findDates(startDate, endDate);
            String opsumDate ="";
            if (ListUtil.isNotEmpty(dates)) {
                for (Date date : dates) {
                    opsumDate += DateUtil.getDateString(date, "yyyy-MM-dd") + ",";
                }
                opsumDate = opsumDate.substring(0, opsumDate.length()-1);
            }
            param.put("opsumDate", opsumDate);
        }else {
            param.put("opsumDate", DateUtil.getDateString(new Date(), "yyyy-MM-dd"));
        }

        // Tenant code set last, overriding any value from the request.
        param.put("tenantCode",tenantCode);
        return this.daOpsumListService.queryOpsumListPage(param);
    }

    /**
     * 查询竞价正向溢价数据分页列表
     *
     * @param request 请求对象
     *
     * @return SupQueryResult<DaOpsumListBigDataReDomain> 返回查询信息
     *         {@link SupQueryResult<DaOpsumListBigDataReDomain>}
     */
    @RequestMapping(value = "queryOpsumlistPageForAtPoPrice.json", name = "查询竞价正向溢价数据分页列表")
    @ResponseBody
    public SupQueryResult<DaOpsumListBigDataReDomain> queryOpsumlistPageForAtPoPrice(HttpServletRequest request) {
        // Positive bid-premium series: the fixed opsetType "PoAtGinfoPrice" plus the date-grouping
        // and sum flags go to the simple detail query. When the parameter map is null, none of
        // these are set and null is passed on.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("opsetType", "PoAtGinfoPrice");
            param.put("groupByDate", true);
            param.put("opsumListNumSum", true);
        }
        return daOpsumListService.querySimpleOpsumListPage(param);
    }

    /**
     * 查询竞价反向溢价数据分页列表
     *
     * @param request 请求对象
     *
     * @return SupQueryResult<DaOpsumListBigDataReDomain> 返回查询信息
     *         {@link SupQueryResult<DaOpsumListBigDataReDomain>}
     */
    @RequestMapping(value = "queryOpsumlistPageForAtRePrice.json", name = "查询竞价反向溢价数据分页列表")
    @ResponseBody
    public SupQueryResult<DaOpsumListBigDataReDomain> queryOpsumlistPageForAtRePrice(HttpServletRequest request) {
        // Reverse bid-premium counterpart using the fixed opsetType "ReAtGinfoPrice", with the
        // same flags and the same null pass-through.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("opsetType", "ReAtGinfoPrice");
            param.put("groupByDate", true);
            param.put("opsumListNumSum", true);
        }
        return daOpsumListService.querySimpleOpsumListPage(param);
    }

}
