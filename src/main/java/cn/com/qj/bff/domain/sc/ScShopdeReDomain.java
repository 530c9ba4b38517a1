/*
 * Adds no members to ScShopdeDomain and inherits all its fields and accessors unchanged.
 */
package cn.com.qj.bff.domain.sc;

import java.io.Serializable;

public class ScShopdeReDomain extends ScShopdeDomain implements Serializable {
}
