/*
 * Adds no members to UmUserinfoQuaDomain; UmUserinfoReDomainBean uses it as the element type of
 * managementList.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

public class UmUserinfoQuaReDomain extends UmUserinfoQuaDomain implements Serializable {
}
