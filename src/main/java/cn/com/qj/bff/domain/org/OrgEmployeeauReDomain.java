/*
 * Adds no members to OrgEmployeeauDomain and inherits all its fields and accessors unchanged.
 */
package cn.com.qj.bff.domain.org;

import java.io.Serializable;

public class OrgEmployeeauReDomain extends OrgEmployeeauDomain implements Serializable {
}
