/*
 * Implements the generic data-access contract for one entity type on top of Spring's Hibernate 4
 * HibernateTemplate, which it gets by casting the inherited entity manager. Write operations hand
 * single beans to the template, and the list variants loop over them. Query methods first call the
 * superclass method of the same name, then build HQL from the entity name (getClazzName),
 * caller-supplied property paths and the inherited sort and query fields, binding values as
 * parameters. Paged variants add the fetched page under key "list" to the map the superclass
 * returns, starting at row (page-1)*rows. Several methods append to the inherited query builder
 * after the superclass call, so that call has to come first, and all calls on one instance share
 * that builder.
 */
package com.taldalio.dao.hibernate4Impl;

import com.taldalio.dao.CommonDao;
import com.taldalio.dao.CommonDaoFather;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate4.HibernateCallback;
import org.springframework.orm.hibernate4.HibernateTemplate;

/**
 * SSH集合 – baseDao封装
 * 用于批量语句 和 持久状态的操作
 */
public abstract class CommonDaoImpl<entity> extends CommonDaoFather<entity> implements CommonDao<entity> {
	
	/**
	 * Passes the bean to the template's persist and returns the same reference, so the caller's
	 * object is the one that becomes persistent.
	 */
	@Override
	public entity persist(entity entityBean) {
		this.getHibernateTemplate4EntityManager().persist(entityBean);
		return entityBean;
	}

	/**
	 * Persists each bean in list order and collects the returned references into a new list. An
	 * empty input gives an empty list, and a null list throws NullPointerException at the loop.
	 */
	@Override
	public List<entity> persistAll(List<entity> entityBeanList) {
		List<entity> collectionTerm=new ArrayList<entity>();
		for(entity entityBean : entityBeanList)
			collectionTerm.add(persist(entityBean));
		return collectionTerm;
	}

	/**
	 * The template's save returns the generated identifier, which is dropped here. The caller gets
	 * back the bean it passed in.
	 */
	@Override
	public entity save(entity entityBean) {
		this.getHibernateTemplate4EntityManager().save(entityBean);
		return entityBean;
	}

	@Override
	public List<entity> saveAll(List<entity> entityBeanList) {
		List<entity> collectionTerm=new ArrayList<entity>();
		for(entity entityBean : entityBeanList)
			collectionTerm.add(save(entityBean));
		return collectionTerm;
	}

	/**
	 * Merge returns the managed instance, which can be a different object from the argument.
	 * Callers should keep working with the returned value, not with entityBean.
	 */
	@Override
	public entity merge(entity entityBean) {
		return this.getHibernateTemplate4EntityManager().merge(entityBean);
	}

	/**
	 * Element i of the result is the managed copy for input bean i, not the input object itself.
	 */
	@Override
	public List<entity> mergeAll(List<entity> entityBeanList) {
		List<entity> collectionTerm=new ArrayList<entity>();
		for(entity entityBean : entityBeanList)
			collectionTerm.add(merge(entityBean));
		return collectionTerm;
	}

	/**
	 * Returns the argument unchanged, whether the template chose to insert it or to update it.
	 */
	@Override
	public entity saveOrUpdate(entity entityBean) {
		this.getHibernateTemplate4EntityManager().saveOrUpdate(entityBean);
		return entityBean;
	}

	@Override
	public List<entity> saveOrUpdateAll(List<entity> entityBeanList) {
		List<entity> collectionTerm=new ArrayList<entity>();
		for(entity entityBean : entityBeanList)
			collectionTerm.add(saveOrUpdate(entityBean));
		return collectionTerm;
	}

	@Override
	public entity delete(entity entityBean) {
		this.getHibernateTemplate4EntityManager().delete(entityBean);
		return entityBean;
	}

	/**
	 * Unlike the other list methods, a single template call handles the whole list, and the same
	 * list object is returned rather than a copy.
	 */
	@Override
	public List<entity> deleteAll(List<entity> entityBeanList) {
		this.getHibernateTemplate4EntityManager().deleteAll(entityBeanList);
		return entityBeanList;
	}

	/**
	 * Runs the superclass hook, then issues a bulk HQL delete on the id property with the id bound
	 * positionally. The result is the number of rows removed, e.g. 0 when no row has that id.
	 */
	@Override
	public int delete(Serializable id) {
		super.delete(id);
		return this.getHibernateTemplate4EntityManager().bulkUpdate("delete from "+this.getClazzName()+" where id=?",id);
	}

	/**
	 * Runs one bulk delete per id, in array order, and discards each row count. A null array
	 * throws NullPointerException.
	 */
	@Override
	public void deleteAll(Serializable[] ids) {
		for(Serializable id : ids)
			delete(id);
	}

	/**
	 * Reattaches the bean for update and returns the argument. No merge takes place, so the bean
	 * itself becomes the one tracked by the session.
	 */
	@Override
	public entity update(entity entityBean) {
		this.getHibernateTemplate4EntityManager().update(entityBean);
		return entityBean;
	}

	@Override
	public List<entity> updateAll(List<entity> entityBeanList) {
		List<entity> collectionTerm=new ArrayList<entity>();
		for(entity entityBean : entityBeanList)
			collectionTerm.add(update(entityBean));
		return collectionTerm;
	}

	/**
	 * Runs the superclass hook, then reads by primary key on the inherited clazz. The result is
	 * null when no row has the id.
	 */
	@Override
	public entity get(Serializable id) {
		super.get(id);
		return (entity) this.getHibernateTemplate4EntityManager().get(clazz, id);
	}

	/**
	 * Goes through findAll, so the superclass findAll hook runs as well.
	 */
	@Override
	public List<entity> getAll() {
		return findAll();
	}

	/**
	 * Load can hand back an uninitialised proxy. A missing row then surfaces as an exception only
	 * when the proxy is first accessed, not here.
	 */
	@Override
	public entity load(Serializable id) {
		super.load(id);
		return (entity) this.getHibernateTemplate4EntityManager().load(clazz, id);
	}

	/**
	 * Reads every row of clazz through the template without calling any superclass hook, unlike
	 * findAll.
	 */
	@Override
	public List<entity> loadAll() {
		return this.getHibernateTemplate4EntityManager().loadAll(clazz);
	}

	@Override
	public List<entity> findAll() {
		// The hook runs before the HQL is built. With getClazzName returning User, the query is
		// "from User".
		super.findAll();
		return (List<entity>) this.getHibernateTemplate4EntityManager().find("from "+getClazzName());
	}

	
	/**
	 * 普通查询
	 */
	@Override
	public List<entity> findAll_OrderBy(String orderBy, boolean descSort) {
		// The direction text is read from the inherited sort field after the superclass call
		// returns, so that call has to run first.
		super.findAll_OrderBy(orderBy, descSort);
		// Example: orderBy "name" and sort "desc" give "from User order by name desc". orderBy is
		// spliced into the text as written.
		return (List<entity>) this.getHibernateTemplate4EntityManager().find("from "+this.getClazzName()+" order by "+orderBy+" "+sort);
	}

	@Override
	public List<Object> findAll_GroupBy(String groupBy) {
		// Selects only the grouped expression, so each element is one distinct value of that
		// property, not an entity. Example: groupBy "dept" gives "select dept from User  group by
		// dept".
		super.findAll_GroupBy(groupBy);
		return (List<Object>) this.getHibernateTemplate4EntityManager().find("select "+groupBy+" from "+this.getClazzName()+"  group by "+groupBy);
	}

	@Override
	public List<Object> findAll_Order_GroupBy(String orderGroupBy, boolean descSort) {
		super.findAll_Order_GroupBy(orderGroupBy, descSort);
		// Groups and orders by the same expression, which yields the distinct values sorted in the
		// direction held in sort.
		return (List<Object>) this.getHibernateTemplate4EntityManager().find("select "+orderGroupBy+" from "+this.getClazzName()+"  group by "+orderGroupBy+" order by "+orderGroupBy+" "+sort);
	}

	/**
	 * 分页查询
	 */
	@Override
	public Map<String, Object> findAll_ParPerBy(Integer page, Integer rows,Long total) {
		// The superclass builds the result map from page, rows and total. This method only adds
		// the fetched page to it.
		Map<String, Object> map = super.findAll_ParPerBy(page, rows, total);
		
		//获取数据
		map.put("list", this.getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<entity> doInHibernate(Session session)
					throws HibernateException {
				// page is 1-based: page 3 with rows 10 skips 20 rows and returns at most 10. page
				// and rows are unboxed here, so a null value throws NullPointerException.
				return session.createQuery("from "+CommonDaoImpl.this.getClazzName()).setFirstResult((page-1)*rows).setMaxResults(rows).list();
			}
		}));
		
		return map;
	}

	@Override
	public Map<String, Object> findAll_Order_ParPerBy(final String orderBy,
			Integer page, Integer rows,Long total, boolean descSort) {
		// The callback reads sort when execute runs it, which happens before execute returns. It
		// therefore sees sort as it stands after the superclass call.
		Map<String, Object> map = super.findAll_Order_ParPerBy(orderBy,page, rows, total, descSort);
		
		//获取数据
		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<entity> doInHibernate(Session session)
					throws HibernateException {
				return session.createQuery("from "+CommonDaoImpl.this.getClazzName()+" order by "+orderBy+" "+CommonDaoImpl.this.sort).setFirstResult((page-1)*rows).setMaxResults(rows).list();
			}
		}));
		
		return map;
	}
	@Override
	public Map<String, Object> findAll_Group_ParPerBy(final String groupBy,
			Integer page, Integer rows,Long total) {
		Map<String, Object> map = super.findAll_Group_ParPerBy(groupBy,page, rows, total);
		
		//获取数据
		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<entity> doInHibernate(Session session)
					throws HibernateException {
					// The page applies to the grouped values. Example: with rows 5, page 2 holds
					// the sixth to tenth distinct values.
					return session.createQuery("select "+groupBy+" from "+CommonDaoImpl.this.getClazzName()+" group by "+groupBy).setFirstResult((page-1)*rows).setMaxResults(rows).list();
					
			}
		}));
		
		return map;
	}

	@Override
	public Map<String, Object> findAll_Order_Group_ParPerBy(final String orderGroupBy,
			Integer page, Integer rows,Long total, boolean descSort) {
		Map<String, Object> map = super.findAll_Order_Group_ParPerBy(orderGroupBy,page, rows, total,descSort);
		
		//获取数据
		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<entity> doInHibernate(Session session)
					throws HibernateException {
					return session.createQuery("select "+orderGroupBy+" from "+CommonDaoImpl.this.getClazzName()+"  group by "+orderGroupBy+" order by "+orderGroupBy+" "+CommonDaoImpl.this.sort).setFirstResult((page-1)*rows).setMaxResults(rows).list();
			}
		}));
		
		return map;
	}
	
	/**
	 * hql命名参数
	 */
	@Override
	public List<entity> findByNamedParam(String name,Object nameParam){
		super.findByNamedParam(name,nameParam);
		// The property path is spliced into the HQL and only the value is bound. Example: name
		// "status" gives "from User where status=:param" with param set to nameParam.
		return (List<entity>) this.getHibernateTemplate4EntityManager().findByNamedParam("from "+this.getClazzName()+" where "+name+"=:param","param",nameParam);
	}

	@Override
	public List<entity> findByNamedParam(String[] names, Object[] nameParams) {
		// The HQL text is the inherited builder as it stands after the superclass call. names and
		// nameParams pair up by index, so both arrays must have the same length.
		super.findByNamedParam(names,nameParams);
		return (List<entity>) this.getHibernateTemplate4EntityManager().findByNamedParam(query.toString(),getParamNames(names),nameParams);
		
	}

	@Override
	public List<entity> findByNamedParam_OrderBy(String name,
			Object nameParam, String orderBy, boolean descSort) {
		super.findByNamedParam_OrderBy(name,nameParam, orderBy, descSort);
		return (List<entity>) this.getHibernateTemplate4EntityManager().findByNamedParam("from "+this.getClazzName()+" where "+name+"=:param order by "+orderBy+" "+sort,"param",nameParam);
	}

	@Override
	public List<entity> findByNamedParam_OrderBy(String[] names,
			Object[] nameParams, String orderBy, boolean descSort) {
		super.findByNamedParam_OrderBy(names,nameParams,orderBy, descSort);
		// Appends to the shared builder after the superclass call, so the ordering clause lands
		// after whatever where-clause the builder holds.
		query.append(" order by "+orderBy+" "+sort);
		
		return (List<entity>) this.getHibernateTemplate4EntityManager().findByNamedParam(query.toString(),getParamNames(names),nameParams);
	}

	@Override
	public List<Object> findByNamedParam_GroupBy(String name, Object nameParam,
			String groupBy) {		
		super.findByNamedParam_GroupBy(name, nameParam, groupBy);
		// Returns the distinct grouped values among rows whose property equals the bound value.
		return (List<Object>) this.getHibernateTemplate4EntityManager().findByNamedParam("select "+groupBy+" from "+this.getClazzName()+" where "+name+"=:param group by "+groupBy,"param",nameParam);
	}

	@Override
	public List<Object> findByNamedParam_GroupBy(String[] names,
			Object[] nameParams, String groupBy) {
		super.findByNamedParam_GroupBy(names, nameParams, groupBy);
		// Appended to the shared builder, which still holds the where-clause from the superclass
		// call, before the text is read.
		query.append(" group by "+groupBy);
		return (List<Object>) this.getHibernateTemplate4EntityManager().findByNamedParam(query.toString(),getParamNames(names),nameParams);
	}

	@Override
	public List<Object> findByNamedParam_Order_GroupBy(String name,
			Object nameParam, String orderGroupBy, boolean descSort) {
		super.findByNamedParam_Order_GroupBy(name, nameParam, orderGroupBy, descSort);
		
		return (List<Object>) this.getHibernateTemplate4EntityManager().findByNamedParam("select "+orderGroupBy+" from "+this.getClazzName()+" where "+name+"=:param group by "+orderGroupBy+" order by "+orderGroupBy+" "+sort,"param",nameParam);
	}

	@Override
	public List<Object> findByNamedParam_Order_GroupBy(String[] names,
			Object[] nameParams, String orderGroupBy, boolean descSort) {
		super.findByNamedParam_Order_GroupBy(names, nameParams, orderGroupBy, descSort);
		// Group by has to precede order by in HQL, which is why the two appends run in this order.
		query.append(" group by "+orderGroupBy);
		query.append(" order by "+orderGroupBy+" "+sort);
		return (List<Object>) this.getHibernateTemplate4EntityManager().findByNamedParam(query.toString(),getParamNames(names),nameParams);
	} 


	@Override
	public Map<String, Object> findByNamedParam_ParPerBy(final String name,
			final Object nameParam, Integer page, Integer rows, Long total) {
		Map<String, Object> map = super.findByNamedParam_ParPerBy(name, nameParam, page, rows, total);
		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<entity> doInHibernate(Session session)
					throws HibernateException {
				// The value is bound before paging is applied. The same 1-based offset arithmetic
				// as findAll_ParPerBy applies.
				return session.createQuery("from "+CommonDaoImpl.this.getClazzName()+" where "+name+"=:param").setParameter("param", nameParam).setFirstResult((page-1)*rows).setMaxResults(rows).list();
			}
		}));
		return map;
	}

	@Override
	public Map<String, Object> findByNamedParam_ParPerBy(final String[] names,
			final Object[] nameParams, Integer page, Integer rows, Long total) {
		Map<String, Object> map = super.findByNamedParam_ParPerBy(names, nameParams, page, rows, total);
		
		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<entity> doInHibernate(Session session)
					throws HibernateException {
				// Reads the builder text inside the callback. Because execute runs the callback
				// synchronously, this is the same text that other variants copy into a final local
				// beforehand.
				Query hql=session.createQuery(query.toString());
				for(int i=0;i<names.length;i++)
					hql.setParameter(names[i].replace(".", ""), nameParams[i]);
				return hql.setFirstResult((page-1)*rows).setMaxResults(rows).list();
			}
		}));
		
		return map;
	}

	@Override
	public Map<String, Object> findByNamedParam_Order_ParPerBy(final String name,final Object nameParam, Integer page, Integer rows, Long total,final String orderBy, boolean descSort) {
		Map<String, Object> map = super.findByNamedParam_Order_ParPerBy(name,nameParam, page, rows, total, orderBy, descSort);
		
		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<entity> doInHibernate(Session session)
					throws HibernateException {
				return session.createQuery("from "+CommonDaoImpl.this.getClazzName()+" where "+name+"=:param"+" order by "+orderBy+" "+sort).setParameter("param", nameParam).setFirstResult((page-1)*rows).setMaxResults(rows).list();
			}
		}));
		
		return map;
	}

	@Override
	public Map<String, Object> findByNamedParam_Order_ParPerBy(final String[] names,
			final Object[] nameParams, Integer page, Integer rows, Long total,
			String orderBy, boolean descSort) {
		Map<String, Object> map = super.findByNamedParam_Order_ParPerBy(names,nameParams, page, rows, total, orderBy, descSort);
		
		// The ordering clause is appended before the snapshot below, so the snapshot includes it.
		query.append(" order by "+orderBy+" "+sort);
		
		// A fixed copy of the builder text, taken before execute; the callback queries with this
		// string.
		final String queryHql=query.toString();
		
		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<entity> doInHibernate(Session session)
					throws HibernateException {
				Query hql=session.createQuery(queryHql);
				for(int i=0;i<names.length;i++)
					hql.setParameter(names[i].replace(".", ""), nameParams[i]);
				return hql.setFirstResult((page-1)*rows).setMaxResults(rows).list();
			}
		}));
		
		return map;
	}

	@Override
	public Map<String, Object> findByNamedParam_Group_ParPerBy(
			final String name, final Object nameParam, Integer page,
			Integer rows, Long total, final String groupBy) {
		Map<String, Object> map = super.findByNamedParam_Group_ParPerBy(name, nameParam, page, rows, total, groupBy);
		// Example: name "status" and groupBy "dept" give "select dept from User where
		// status=:param group by  dept".
		final String queryString = "select "+groupBy+" from "+this.getClazzName()+" where "+name+"=:param"+" group by  "+groupBy;
		
		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<Object> doInHibernate(Session session)
					throws HibernateException {
				return session.createQuery(queryString).setParameter("param", nameParam).setFirstResult((page-1)*rows).setMaxResults(rows).list();
			}
		}));
		return map;
	}
	
	
	@Override
	public Map<String, Object> findByNamedParam_Group_ParPerBy(final String[] names,
			final Object[] nameParams, Integer page, Integer rows, Long total,
			final String groupBy) {
		Map<String, Object> map = super.findByNamedParam_Group_ParPerBy(names,nameParams,page,rows,total,groupBy);
		
		// Appended before the snapshot, so the paged query groups the rows the where-clause keeps.
		query.append(" group by "+groupBy);
		
		final String quHql=query.toString();
		
		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<Object> doInHibernate(Session session)
					throws HibernateException {
				Query hql=session.createQuery(quHql);
				for(int i=0;i<names.length;i++)
					hql.setParameter(names[i].replace(".", ""), nameParams[i]);
				return hql.setFirstResult((page-1)*rows).setMaxResults(rows).list();
			}
		}));
		
		return map;
	}
	
	
	
	
	@Override
	public Map<String, Object> findByNamedParam_Order_Group_ParPerBy(
			final String name, final Object nameParam, Integer page,
			Integer rows, Long total, final String orderGroupBy,
			boolean descSort) {
		Map<String, Object> map = super.findByNamedParam_Order_Group_ParPerBy(name, nameParam, page, rows, total, orderGroupBy, descSort);
		// The full statement is built once outside the callback. Grouping, then ordering by the
		// same expression, gives sorted distinct values.
		final String queryString = "select "+orderGroupBy+" from "+this.getClazzName()+" where "+name+"=:param"+" group by "+orderGroupBy+" order by "+orderGroupBy+" "+sort;
		
		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<Object> doInHibernate(Session session)
					throws HibernateException {
				return session.createQuery(queryString).setParameter("param", nameParam).setFirstResult((page-1)*rows).setMaxResults(rows).list();
			}
		}));
		
		return map;
	}
	
	
	@Override
	public Map<String, Object> findByNamedParam_Order_Group_ParPerBy(
			final String[] names, final Object[] nameParams, Integer page,
			Integer rows, Long total, final String orderGroupBy,
			boolean descSort) {
		Map<String, Object> map = super.findByNamedParam_Order_Group_ParPerBy(names,nameParams, page, rows, total, orderGroupBy, descSort);
		
		// Both clauses are appended before the callback reads the builder, so the query text
		// already carries them when execute runs.
		query.append(" group by "+orderGroupBy);
		query.append(" order by "+orderGroupBy+" "+sort);
		
		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<Object> doInHibernate(Session session)
					throws HibernateException {
				Query hql=session.createQuery(query.toString());
				for(int i=0;i<names.length;i++)
					hql.setParameter(names[i].replace(".", ""), nameParams[i]);
				return hql.setFirstResult((page-1)*rows).setMaxResults(rows).list();
			}
		}));
		
		return map;
	}
	



	/**
	 * hql命名参数like查询
	 */
	@Override
	public List<entity> likeAll(String name, Object nameParam) {
		super.likeAll(name, nameParam);
		// Binds the value positionally, wrapped in %, so "ab" matches any value containing ab. A
		// null value becomes the text "%null%".
		return (List<entity>) this.getHibernateTemplate4EntityManager().find("from "+this.getClazzName()+" where "+name+" like ?","%"+nameParam+"%");
	}

	@Override
	public List<entity> likeAll(String[] names, Object[] nameParams) {
		super.likeAll(names,nameParams);
		// Binds dot-free names against the builder text, with every value wrapped in % through
		// getLikeParams.
		return (List<entity>) this.getHibernateTemplate4EntityManager().findByNamedParam(query.toString(),getParamNames(names),getLikeParams(nameParams));
		
	}

	@Override
	public List<entity> likeAll_OrderBy(String name, Object nameParam,
			String orderBy, boolean descSort) {
		super.likeAll_OrderBy(name, nameParam, orderBy, descSort);
		// Same wrapping as likeAll. The order clause follows the like condition, so matches are
		// filtered first and then sorted.
		return (List<entity>) this.getHibernateTemplate4EntityManager().find("from "+this.getClazzName()+" where "+name+" like ?"+" order by "+orderBy+" "+sort,"%"+nameParam+"%");
		
	}

	@Override
	public List<entity> likeAll_OrderBy(String[] names, Object[] nameParams,
			String orderBy, boolean descSort) {
		super.likeAll_OrderBy(names,nameParams,orderBy, descSort);
		query.append(" order by "+orderBy+" "+sort);
		return (List<entity>) this.getHibernateTemplate4EntityManager().findByNamedParam(query.toString(),getParamNames(names),getLikeParams(nameParams));
	}

	@Override
	public List<Object> likeAll_GroupBy(String name, Object nameParam,
			String groupBy) {
		super.likeAll_GroupBy(name, nameParam, groupBy);
		// Returns the distinct grouped values among rows whose property contains the value.
		return (List<Object>) this.getHibernateTemplate4EntityManager().find("select "+groupBy+" from "+this.getClazzName()+" where "+name+" like ?"+" group by "+groupBy,"%"+nameParam+"%");
	}

	@Override
	public List<Object> likeAll_GroupBy(String[] names, Object[] nameParams,
			String groupBy) {
		super.likeAll_GroupBy(names, nameParams, groupBy);
		query.append(" group by "+groupBy);
		// Group by is appended to the builder after the superclass call and before the text is
		// read.
		return (List<Object>) this.getHibernateTemplate4EntityManager().findByNamedParam(query.toString(),getParamNames(names),getLikeParams(nameParams));
	}

	@Override
	public List<Object> likeAll_Order_GroupBy(String name, Object nameParam,
			String orderGroupBy, boolean descSort) {
		super.likeAll_Order_GroupBy(name, nameParam, orderGroupBy, descSort);
		return (List<Object>) this.getHibernateTemplate4EntityManager().find("select "+orderGroupBy+" from "+this.getClazzName()+" where "+name+" like ?"+" group by "+orderGroupBy+" order by "+orderGroupBy+" "+sort,"%"+nameParam+"%");
	}

	@Override
	public List<Object> likeAll_Order_GroupBy(String[] names,
			Object[] nameParams, String orderGroupBy, boolean descSort) {
		super.likeAll_Order_GroupBy(names, nameParams, orderGroupBy, descSort);
		query.append(" group by "+orderGroupBy);
		query.append(" order by "+orderGroupBy+" "+sort);
		return (List<Object>) this.getHibernateTemplate4EntityManager().findByNamedParam(query.toString(),getParamNames(names),getLikeParams(nameParams));
	}

	@Override
	public Map<String, Object> likeAll_ParPerBy(final String name,
			final Object nameParam, Integer page, Integer rows,Long total) {
		Map<String, Object> map = super.likeAll_ParPerBy(name, nameParam, page, rows,total);
		// Uses the named parameter :param, where the non-paged likeAll uses a positional ?.
		final String queryString = "from "+this.getClazzName()+" where "+name+" like :param";

		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<Object> doInHibernate(Session session)
					throws HibernateException {
				return session.createQuery(queryString).setParameter("param", "%"+nameParam+"%").setFirstResult((page-1)*rows).setMaxResults(rows).list();
			}
		}));
		return map;
	}
	
	
	@Override
	public Map<String, Object> likeAll_ParPerBy(final String[] names,
			final Object[] nameParams, Integer page, Integer rows,Long total) {
		Map<String, Object> map = super.likeAll_ParPerBy(names, nameParams, page, rows, total);
		final String quHql=query.toString();
		
		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<Object> doInHibernate(Session session)
					throws HibernateException {
				Query hql=session.createQuery(quHql);
				for(int i=0;i<names.length;i++)
					hql.setParameter(names[i].replace(".", ""), "%"+nameParams[i]+"%");
				return hql.setFirstResult((page-1)*rows).setMaxResults(rows).list();
			}
		}));
		
		return map;
	}
	

	@Override
	public Map<String, Object> likeAll_Order_ParPerBy(final String name,
			final Object nameParam, Integer page, Integer rows,Long total,
			final String orderBy, boolean descSort) {
		Map<String, Object> map = super.likeAll_Order_ParPerBy(name, nameParam, page, rows, total, orderBy, descSort);
		// The whole statement, including direction, is fixed before the callback runs. Example:
		// "from User where name like :param order by name asc" when sort holds asc.
		final String queryString = "from "+this.getClazzName()+" where "+name+" like :param order by "+orderBy+" "+sort;

		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<Object> doInHibernate(Session session)
					throws HibernateException {
				return session.createQuery(queryString).setParameter("param", "%"+nameParam+"%").setFirstResult((page-1)*rows).setMaxResults(rows).list();
			}
		}));

		return map;
	}
	
	
	@Override
	public Map<String, Object> likeAll_Order_ParPerBy(final String[] names,
			final Object[] nameParams, Integer page, Integer rows,
			Long total, String orderBy, boolean descSort) {
		Map<String, Object> map = super.likeAll_Order_ParPerBy(names, nameParams, page, rows, total, orderBy, descSort);
		// The ordering clause is appended before the snapshot, so the snapshot includes it.
		query.append(" order by "+orderBy+" "+sort);
		
		final String quHql=query.toString();
		
		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<Object> doInHibernate(Session session)
					throws HibernateException {
				Query hql=session.createQuery(quHql);
				for(int i=0;i<names.length;i++)
					hql.setParameter(names[i].replace(".", ""), "%"+nameParams[i]+"%");
				return hql.setFirstResult((page-1)*rows).setMaxResults(rows).list();
			}
		}));
		
		return map;
	}
	
	
	@Override
	public Map<String, Object> likeAll_Group_ParPerBy(
			final String name, final Object nameParam, Integer page,
			Integer rows, Long total, final String groupBy) {
		Map<String, Object> map = super.likeAll_Group_ParPerBy(name, nameParam, page, rows, total, groupBy);
		// Pages through the distinct grouped values of matching rows.
		final String queryString = "select "+groupBy+" from "+this.getClazzName()+" where "+name+" like :param"+" group by "+groupBy;

		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<Object> doInHibernate(Session session)
					throws HibernateException {
				return session.createQuery(queryString).setParameter("param", "%"+nameParam+"%").setFirstResult((page-1)*rows).setMaxResults(rows).list();

			}
		}));
		return map;
	}

	
	@Override
	public Map<String, Object> likeAll_Group_ParPerBy(final String[] names,
			final Object[] nameParams, Integer page, Integer rows, Long total,
			final String groupBy) {
		Map<String, Object> map = super.likeAll_Group_ParPerBy(names, nameParams, page, rows, total, groupBy);
		
		// Appended to the builder before execute so that the callback's query.toString() includes
		// it.
		query.append(" group by "+groupBy);
		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<Object> doInHibernate(Session session)
					throws HibernateException {
				Query hql=session.createQuery(query.toString());
				for(int i=0;i<names.length;i++)
					hql.setParameter(names[i].replace(".", ""), "%"+nameParams[i]+"%");
				return hql.setFirstResult((page-1)*rows).setMaxResults(rows).list();
			}
		}));
		
		return map;
	}
	

	@Override
	public Map<String, Object> likeAll_Order_Group_ParPerBy(
			final String name, final Object nameParam, Integer page,
			Integer rows, Long total, final String orderGroupBy,
			boolean descSort) {
		Map<String, Object> map = super.likeAll_Order_Group_ParPerBy(name, nameParam, page, rows,total, orderGroupBy, descSort);
		// Group by precedes order by, and both use the same expression.
		final String queryString = "select "+orderGroupBy+" from "+this.getClazzName()+" where "+name+" like :param"+" group by "+orderGroupBy+" order by "+orderGroupBy+" "+sort;

		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<Object> doInHibernate(Session session)
					throws HibernateException {
				return session.createQuery(queryString).setParameter("param", "%"+nameParam+"%").setFirstResult((page-1)*rows).setMaxResults(rows).list();

			}
		}));

		return map;
	}
	
	
	@Override
	public Map<String, Object> likeAll_Order_Group_ParPerBy(final String[] names,
			final Object[] nameParams, Integer page, Integer rows,
			Long total, final String orderGroupBy, boolean descSort) {
		Map<String, Object> map = super.likeAll_Order_Group_ParPerBy(names, nameParams, page, rows, total, orderGroupBy, descSort);
		
		// The group clause has to come before the order clause for valid HQL.
		query.append(" group by "+orderGroupBy);
		query.append(" order by "+orderGroupBy+" "+sort);
		
		map.put("list", getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@SuppressWarnings("unchecked")
			@Override
			public List<Object> doInHibernate(Session session)
					throws HibernateException {
				Query hql=session.createQuery(query.toString());
				for(int i=0;i<names.length;i++)
					hql.setParameter(names[i].replace(".", ""), "%"+nameParams[i]+"%");
				return hql.setFirstResult((page-1)*rows).setMaxResults(rows).list();
			}
		}));
		
		return map;
	}
	

	//hql 复杂语句,参数为：1、2、3....
	@Override
	public List<entity> executeQuery(final String query, final Object... objs) {
		// Runs arbitrary HQL. Values are bound under the names "1", "2", "3" and so on, one per
		// element of objs and in order, so the statement must declare parameters with those names.
		return (List<entity>) getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {

			@Override
			public Object doInHibernate(Session session)
					throws HibernateException {
				Query jquery=session.createQuery(query);
				for(int i=0;i<objs.length;i++)
					jquery.setParameter(String.valueOf(i+1), objs[i]);

				// The statement kind is picked from its first keyword after trimming and
				// upper-casing. "  delete from User where id=?1" runs as an update and returns
				// null, while a select or from query returns its rows. DML callers therefore get
				// null, not a row count.
				String temp=query.trim().toUpperCase();
				if(temp.startsWith("INSERT")||temp.startsWith("UPDATE")||temp.startsWith("DELETE"))
				{
					jquery.executeUpdate();
					return null;
				}
				return jquery.list();
			}

		});
	}

	/**
	 * 查询总条数
	 * @return Long
	 */
	@Override
	public Long getTotal() {
		// HQL count(*) produces a Long, hence the cast. uniqueResult is used because the query
		// yields exactly one row.
		return (Long) getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@Override
			public Object doInHibernate(Session session)
					throws HibernateException {
				return  session.createQuery("select count(*) from "+CommonDaoImpl.this.getClazzName()).uniqueResult();
			}
		});
	}

	@Override
	public Long getTotalByNamedParam(final String name, final Object nameParam) {
		return (Long) getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@Override
			public Object doInHibernate(Session session)
					throws HibernateException {
				// Counts rows whose property equals the bound value. The property path is spliced
				// into the text as given.
				return  session.createQuery("select count(*) from "+CommonDaoImpl.this.getClazzName()+" where "+name+"=:param").setParameter("param", nameParam).uniqueResult();
			}
		});
	}
	
	@Override
	public Long getTotalByNamedParam(final String[] names,final Object[] nameParams) {
		// A local builder that shadows the inherited query field, so this count leaves the shared
		// builder untouched.
		StringBuilder query = new StringBuilder("select count(*) from "+getClazzName()+" where");
		// Example: names {"a","b.c"} build "select count(*) from User where a=:a and b.c=:bc and",
		// and the trailing " and" is cut below.
		for(String tem : names)
			query.append(" "+tem+"=:"+tem.replace(".", "")+" and");
		try{
			// With an empty names array no " and" exists, so lastIndexOf returns -1 and delete
			// throws StringIndexOutOfBoundsException. The catch then cuts " where", leaving
			// "select count(*) from User", which counts every row.
			query.delete(query.lastIndexOf(" and"), query.length());
		}catch (StringIndexOutOfBoundsException e) {
			query.delete(query.lastIndexOf(" where"), query.length());
		}finally {
			// The count runs in finally, after either trimming path has shaped the text.
			return (Long) getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
				@Override
				public Object doInHibernate(Session session)
						throws HibernateException {
					Query hql=session.createQuery(query.toString());
					// Values are bound by index, so nameParams needs at least as many elements as
					// names.
					for(int i=0;i< names.length;i++)
						hql.setParameter(names[i].replace(".", ""), nameParams[i]);
					return hql.uniqueResult();
				}
			});
		}
	}



	@Override
	public Long getTotalLikeAll(final String name, final Object nameParam) {
		return (Long) getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
			@Override
			public Object doInHibernate(Session session)
					throws HibernateException {
				// Counts rows whose property contains the value. The value is wrapped in % just as
				// in likeAll.
				return session.createQuery("select count(*) from "+CommonDaoImpl.this.getClazzName()+" where "+name+" like :param").setParameter("param", "%"+nameParam+"%").uniqueResult();
			}
		});
	}

	@Override
	public Long getTotalLikeAll(final String[] names, final Object[] nameParams) {
		StringBuilder query = new StringBuilder("select count(*) from "+getClazzName()+" where");
		for(String tem : names)
			query.append(" "+tem+" like :"+tem.replace(".", "")+" and");
		try{
			query.delete(query.lastIndexOf(" and"), query.length());
		}catch (StringIndexOutOfBoundsException e) {
			query.delete(query.lastIndexOf(" where"), query.length());
		}finally {
			return (Long) getHibernateTemplate4EntityManager().execute(new HibernateCallback<Object>() {
				@Override
				public Object doInHibernate(Session session)
						throws HibernateException {
					Query hql=session.createQuery(query.toString());
					for(int i=0;i< names.length;i++)
						hql.setParameter(names[i].replace(".", ""), "%"+nameParams[i]+"%");
					return hql.uniqueResult();
				}
			});
		}
	}

	/**
	 * 将entityManager作为HibernateTemplate返回
	 */
	public HibernateTemplate getHibernateTemplate4EntityManager() {
		try{
			// Every data access in this class passes through this cast. An entity manager of
			// another type fails here with a message saying that a Spring Hibernate 4
			// HibernateTemplate is required. A null field passes the cast and fails later, at the
			// first template call.
			return (HibernateTemplate) this.getEntityManager();
		}catch (ClassCastException e) {
			throw new ClassCastException("entityManager需要的是Spring hibernate4中提供的HibernateTemplate");
		}
	}

	/**
	 * 返回实体管理器
	 */
	@Override
	public Object getEntityManager() {
		// Returns the inherited field typed as Object. getHibernateTemplate4EntityManager narrows
		// it.
		return this.entityManager;
	}

	/**
	 * 传参需要：去掉参数名中的点
	 */
	private String[] getParamNames(String[] names)
	{
		// Example: "user.name" becomes "username". These are the names findByNamedParam binds, so
		// placeholders in the builder text have to use the dot-free form.
		String[] paramNames=new String[names.length];
		for(int i=0;i<names.length;i++)
			paramNames[i]=names[i].replace(".", "");
		return paramNames;
	}

	/**
	 * 模糊查询需要：参数值两边加%，不改调用者的数组
	 */
	private Object[] getLikeParams(Object[] nameParams)
	{
		// Indexes line up with nameParams. Null elements become "%null%" through string
		// concatenation.
		Object[] likeParams=new Object[nameParams.length];
		for(int i=0;i<nameParams.length;i++)
			likeParams[i]="%"+nameParams[i]+"%";
		return likeParams;
	}

}
