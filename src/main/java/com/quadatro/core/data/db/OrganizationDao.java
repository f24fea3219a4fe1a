package com.quadatro.core.data.db;

import com.quadatro.core.data.model.Organization;
import uh.v_2;

import java.util.List;

public interface OrganizationDao extends BaseDao<Organization> {
	/**
	 * observeByIdList and observeByIds share one signature; only the implementation tells them
	 * apart.
	 */
	v_2<List<Organization>> observeByIdList(final List<Long> ids);

	v_2<List<Organization>> observeByIds(List<Long> ids);

	v_2<List<Organization>> observeByParentIds(final List<Long> ids);

	void deleteAll();

	void insertAll(List<Organization> organization);
}
