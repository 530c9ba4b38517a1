/*
 * Spring repository bean with no members of its own beyond SupperFacade.
 */
package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

@Repository
public class PteDpriceConfService extends SupperFacade {

}
