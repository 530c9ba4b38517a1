/*
 * Adds no members to OrgGroupempDomain and inherits all its fields and accessors unchanged.
 */
package cn.com.qj.bff.domain.org;

import java.io.Serializable;

public class OrgGroupempReDomain extends OrgGroupempDomain implements Serializable {
}
