/*
 * Adds no members to OrgGroupDomain; it is the element type of OrgEmployeeReDomain's group list.
 */
package cn.com.qj.bff.domain.org;

import java.io.Serializable;

public class OrgGroupReDomain extends OrgGroupDomain implements Serializable {
}
