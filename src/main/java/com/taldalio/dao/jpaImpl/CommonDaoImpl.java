/*
 * Gives a generic JPA data access layer for one entity type. Writes go through an EntityManager
 * obtained by casting the inherited untyped entity manager, and reads are JPQL strings built from
 * the entity name that getClazzName returns. Most query methods first call the superclass method
 * of the same name. They then either build their own JPQL or, for the array overloads, compile the
 * inherited query builder as it stands after that call, appending group and order clauses as
 * needed. The ordering keyword comes from the inherited sort field rather than directly from the
 * descSort argument, and paged variants put the current page under the "list" key of the map the
 * superclass returns.
 */
package com.taldalio.dao.jpaImpl;

import com.taldalio.dao.CommonDao;
import com.taldalio.dao.CommonDaoFather;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * Concrete subclasses fix the entity type; every operation here works on the EntityManager set
 * through setJpa4EntityManager or the inherited setter.
 */
public abstract  class CommonDaoImpl<entity>extends CommonDaoFather<entity> implements CommonDao<entity> {
	
	@Override
	public entity persist(entity entityBean) {
		// persist makes the passed instance itself managed, so the same reference is returned and
		// later changes to it within the persistence context are tracked.
		getJpa4EntityManager().persist(entityBean);
		return entityBean;
	}
	@Override
	public List<entity> persistAll(List<entity> entityBeanList) {
		// Each element is persisted in list order and the original list is returned, holding the
		// same now-managed instances. An empty list comes back unchanged; a null list throws
		// NullPointerException from the for-each.
		for (entity entity : entityBeanList) {
			persist(entity);
		}
		return entityBeanList;
	}
		
	@Override
	public entity save(entity entityBean) {
		// save is only an alias for persist, so it follows persist's rules rather than merge's for
		// entities that already exist.
		return persist(entityBean);
	}
	@Override
	public List<entity> saveAll(List<entity> entityBeanList) {
		return persistAll(entityBeanList);
	}
	@Override
	public entity merge(entity entityBean) {
		// merge copies the argument's state onto a managed instance and returns that instance; the
		// argument itself stays unmanaged.
		return getJpa4EntityManager().merge(entityBean);
	}
	@Override
	public List<entity> mergeAll(List<entity> entityBeanList) {
		// Unlike persistAll, a new list of the managed copies is built and returned, in the same
		// order as the input.
		List<entity> collectionTerm=new ArrayList<entity>();
		for (entity entity : entityBeanList) {
			collectionTerm.add(merge(entity));
		}
		return collectionTerm;
	}
	
	@Override
	public entity saveOrUpdate(entity entityBean) {
		// saveOrUpdate relies on merge accepting both new and already stored entities.
		return merge(entityBean);
	}
	@Override
	public List<entity> saveOrUpdateAll(List<entity> entityBeanList) {
		return mergeAll(entityBeanList);
	}
	@Override
	public entity delete(entity entityBean) {
		// remove accepts only managed instances, so the bean is merged first and the managed copy
		// is removed; the caller's original object is returned as is.
		getJpa4EntityManager().remove(getJpa4EntityManager().merge(entityBean));
		return entityBean;
	}
	@Override
	public List<entity> deleteAll(List<entity> entityBeanList) {
		for (entity entity : entityBeanList) {
			delete(entity);
		}
		return entityBeanList;
	}
	@Override
	public int delete(Serializable id) {
		super.delete(id);
		// Bulk JPQL delete on a property named id, run straight against the database without going
		// through the persistence context or entity cascades; it returns the number of rows
		// deleted, 0 when nothing matched.
		return  getJpa4EntityManager().createQuery("delete from "+getClazzName() + " t where t.id=:param").setParameter("param", id).executeUpdate();
	}
	@Override
	public void deleteAll(Serializable[] ids) {
		// Each id is deleted with its own statement; a null array throws NullPointerException.
		for (Serializable id : ids) {
			delete(id);
		}
		
	}
	@Override
	public entity update(entity entityBean) {
		EntityManager em=getJpa4EntityManager();
		// Flushing first writes pending changes to the database, then clear detaches every managed
		// entity, so the merge below loads a fresh copy and overlays the bean's state. Without the
		// flush, clear would discard unflushed changes. The argument is returned, not the managed
		// copy that merge produces.
		em.flush();
		em.clear();
		em.merge(entityBean);
		return entityBean;
	}
	@Override
	public List<entity> updateAll(List<entity> entityBeanList) {
		EntityManager em=getJpa4EntityManager();
		// Same flush-then-clear step as update, done once before merging the whole list; every
		// entity the caller held managed in this context becomes detached.
		em.flush();
		em.clear();
		for (entity entity : entityBeanList) {
			// The managed copies returned by merge are dropped; the caller gets back its own
			// unmanaged list.
			em.merge(entity);
		}
		return entityBeanList;
	}
	
	
	@SuppressWarnings("unchecked")
	@Override
	public entity get(Serializable id) {
		super.get(id);
		// find returns null when no row has this id.
		return (entity) getJpa4EntityManager().find(getClazz(), id);
	}
	
	@Override
	public List<entity> getAll() {
		// getAll and loadAll both just run findAll, so loadAll returns fully loaded entities, not
		// lazy references.
		return findAll();
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public entity load(Serializable id) {
		super.load(id);
		// getReference may hand back an uninitialised proxy; a missing row can surface as
		// EntityNotFoundException only when the proxy is first accessed, not here.
		return (entity) getJpa4EntityManager().getReference(getClazz(), id);
	}

	@Override
	public List<entity> loadAll() {
		return findAll();
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public List<entity> findAll() {
		super.findAll();
		// Uses the short JPQL form without select, e.g. "from User" when the entity name is User.
		return getJpa4EntityManager().createQuery("from "+getClazzName()).getResultList();
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<entity> findAll_OrderBy(String orderBy, boolean descSort) {
		super.findAll_OrderBy(orderBy, descSort);
		// orderBy is pasted into the JPQL text, so it must be a valid property path; the direction
		// word is the inherited sort field, read after the superclass call.
		return getJpa4EntityManager().createQuery("from "+getClazzName() + " order by "+orderBy+" "+sort).getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Object> findAll_GroupBy(String groupBy) {
		super.findAll_GroupBy(groupBy);
		// Returns only the distinct values of the grouped property, e.g. "select dept from User
		// group by dept", hence a list of Object rather than entities.
		return getJpa4EntityManager().createQuery("select "+groupBy+" from "+getClazzName() + " group by "+groupBy).getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Object> findAll_Order_GroupBy(String orderGroupBy, boolean descSort) {
		super.findAll_Order_GroupBy(orderGroupBy, descSort);
		return getJpa4EntityManager().createQuery("select "+orderGroupBy+" from "+getClazzName() + " group by "+orderGroupBy+" order by "+orderGroupBy+" "+sort).getResultList();
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> findAll_ParPerBy(Integer page, Integer rows, Long total) {
		 Map<String, Object> map =super.findAll_ParPerBy(page, rows, total);
		// The offset is (page-1)*rows, with page starting at 1: page 3 with rows 10 skips 20 rows
		// and returns rows 21 to 30. A null page or rows throws NullPointerException on unboxing,
		// and page 0 gives a negative offset that setFirstResult rejects with
		// IllegalArgumentException. total is only passed on to the superclass.
		map.put("list", getJpa4EntityManager().createQuery("from "+getClazzName()).setFirstResult((page-1) * rows).setMaxResults(rows).getResultList());
		return map;
		
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> findAll_Order_ParPerBy(String orderBy, Integer page, Integer rows, Long total, boolean descSort) {
		 Map<String, Object> map = super.findAll_Order_ParPerBy(orderBy, page, rows, total, descSort);
		map.put("list", getJpa4EntityManager().createQuery("from "+getClazzName()+" order by "+orderBy+" "+sort).setFirstResult((page-1) * rows).setMaxResults(rows).getResultList());
		return map;
		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> findAll_Group_ParPerBy(String groupBy, Integer page, Integer rows, Long total) {
		 Map<String, Object> map =super.findAll_Group_ParPerBy(groupBy, page, rows, total);
		// Paging here counts grouped result rows, not entities.
		map.put("list", getJpa4EntityManager().createQuery("select "+groupBy+" from "+getClazzName()+" group by "+groupBy).setFirstResult((page-1) * rows).setMaxResults(rows).getResultList());
		return map;
		
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> findAll_Order_Group_ParPerBy(String orderGroupBy, Integer page, Integer rows, Long total, boolean descSort) {
		 Map<String, Object> map = super.findAll_Order_Group_ParPerBy(orderGroupBy, page, rows, total, descSort);
		// The result is "select g from C group by g order by g" plus the sort word, paged with the
		// same offset rule.
		map.put("list", getJpa4EntityManager().createQuery("select "+orderGroupBy+" from "+getClazzName()+" "
				+ " group by "+orderGroupBy+" order by "+orderGroupBy+" "+sort).setFirstResult((page-1) * rows).setMaxResults(rows).getResultList());
		return map;
		
	}
	
	
	
	@SuppressWarnings("unchecked")
	@Override
	public List<entity> findByNamedParam(String name, Object nameParam) {
		super.findByNamedParam(name, nameParam);
		// name goes into the query text while the value is bound to the named parameter param,
		// e.g. "from User where dept.id=:param".
		return  getJpa4EntityManager().createQuery("from "+getClazzName() + " where "+name+"=:param").setParameter("param", nameParam).getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<entity> findByNamedParam(String[] names, Object[] nameParams) {
		super.findByNamedParam(names, nameParams); 
		// The WHERE text comes from the inherited query builder as left by the superclass call.
		// The loop binds each value under its name with dots removed, so dept.id binds to deptid,
		// and the builder's placeholders have to use that form. Values are matched to names by
		// index, so nameParams must be at least as long as names.
		Query qu=getJpa4EntityManager().createQuery(query.toString());
		for (int i = 0; i < names.length; i++) {
			qu.setParameter(names[i].replace(".", ""), nameParams[i]);
		}
		return qu.getResultList();
		
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<entity> findByNamedParam_OrderBy(String name, Object nameParam, String orderBy, boolean descSort) {
		super.findByNamedParam_OrderBy(name, nameParam, orderBy, descSort);
		return  getJpa4EntityManager().createQuery("from "+getClazzName()
		+ " where "+name+"=:param order by "+orderBy+" "+sort).setParameter("param", nameParam).getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<entity> findByNamedParam_OrderBy(String[] names, Object[] nameParams, String orderBy, boolean descSort) {
		super.findByNamedParam_OrderBy(names, nameParams, orderBy, descSort);
		// The order clause is appended to the inherited builder after the superclass call and
		// before compiling, so it lands at the end of the text.
		query.append(" order by "+orderBy+" "+sort);
		Query qu=getJpa4EntityManager().createQuery(query.toString());
		for (int i = 0; i < names.length; i++) {
			qu.setParameter(names[i].replace(".", ""), nameParams[i]);
		}
		return qu.getResultList();
		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public List<Object> findByNamedParam_GroupBy(String name, Object nameParam, String groupBy) {
		super.findByNamedParam_GroupBy(name, nameParam, groupBy);
		return  getJpa4EntityManager().createQuery("select "+groupBy+" from "+getClazzName()+" where "+name+"=:param"
								+ " group by "+groupBy).setParameter("param", nameParam).getResultList();
	}
	
	@SuppressWarnings("unchecked")
	@Override 
	public List<Object> findByNamedParam_GroupBy(String[] names, Object[] nameParams, String groupBy) {
		super.findByNamedParam_GroupBy(names, nameParams, groupBy); 
				// group by is appended only after the WHERE text already in the builder, keeping
				// the clause order valid JPQL.
				query.append(" group by "+groupBy);
		Query qu=getJpa4EntityManager().createQuery(query.toString());
		for (int i = 0; i < names.length; i++) {
			qu.setParameter(names[i].replace(".", ""), nameParams[i]);
		}
		return qu.getResultList();
				
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<Object> findByNamedParam_Order_GroupBy(String name, Object nameParam, String orderGroupBy, boolean descSort) {
		super.findByNamedParam_Order_GroupBy(name, nameParam, orderGroupBy, descSort);
		return  getJpa4EntityManager().createQuery("select "+orderGroupBy+" from "+getClazzName()
				+ " where "+name+"=:param group by "+orderGroupBy+" order by "+orderGroupBy+" "+sort).setParameter("param", nameParam)
				.getResultList();
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<Object> findByNamedParam_Order_GroupBy(String[] names, Object[] nameParams, String orderGroupBy, boolean descSort) {
		super.findByNamedParam_Order_GroupBy(names, nameParams, orderGroupBy, descSort); 
		// JPQL requires group by before order by, hence these two appends in this order.
		query.append(" group by "+orderGroupBy);
		query.append(" order by "+orderGroupBy+" "+sort);
		Query qu=getJpa4EntityManager().createQuery(query.toString());
		for (int i = 0; i < names.length; i++) {
			qu.setParameter(names[i].replace(".", ""), nameParams[i]);
		}
		return qu.getResultList();
	}
	
	
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> findByNamedParam_ParPerBy(String name, Object nameParam, Integer page, Integer rows, Long total) {
		Map<String, Object> map=	super.findByNamedParam_ParPerBy(name, nameParam, page, rows, total);
		map.put("list", getJpa4EntityManager().createQuery("from "+getClazzName()+" where "+name+"=:param")
				.setParameter("param", nameParam).setFirstResult((page-1)*rows).setMaxResults(rows).getResultList());

		return map;
		
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> findByNamedParam_ParPerBy(String[] names, Object[] nameParams, Integer page, Integer rows, Long total) {
		Map<String, Object> map=	super.findByNamedParam_ParPerBy(names, nameParams, page, rows, total);
		// Same paging as the single-name version, but the query text comes from the inherited
		// builder and each value is bound under its dot-free name.
		Query qu = getJpa4EntityManager().createQuery(query.toString());
		for (int i = 0; i < names.length; i++) {
			qu.setParameter(names[i].replace(".", ""), nameParams[i]);
		}
		map.put("list", qu.setFirstResult((page-1)*rows).setMaxResults(rows).getResultList());

		return map;
		
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> findByNamedParam_Order_ParPerBy(String name, Object nameParam, Integer page, Integer rows, Long total, String orderBy, boolean descSort) {

		Map<String, Object> map=	super.findByNamedParam_Order_ParPerBy(name, nameParam, page, rows, total, orderBy, descSort);
		// Produces the same shape as the other single-name ordered queries: "from C where
		// name=:param order by orderBy" followed by the sort word.
		map.put("list", getJpa4EntityManager().createQuery(new StringBuilder("from ").append(getClazzName()).append(" where ").append(name).append("=:param")
				.append(" order by "+orderBy+" ").append(sort).toString())
				.setParameter("param", nameParam).setFirstResult((page-1)*rows).setMaxResults(rows).getResultList());

		return map;
		
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> findByNamedParam_Order_ParPerBy(String[] names, Object[] nameParams, Integer page, Integer rows, Long total, String orderBy,
			boolean descSort) {
		Map<String, Object> map=	super.findByNamedParam_Order_ParPerBy(names, nameParams, page, rows, total, orderBy, descSort);
		
		query.append(" order by "+orderBy+" "+sort);
		Query qu=getJpa4EntityManager().createQuery(query.toString());
		for (int i = 0; i < names.length; i++) {
			qu.setParameter(names[i].replace(".", ""), nameParams[i]);
		}
		map.put("list", qu.setFirstResult((page-1)*rows).setMaxResults(rows).getResultList());

		return map;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> findByNamedParam_Group_ParPerBy(String name, Object nameParam, Integer page, Integer rows, Long total,
			String groupBy) {
		Map<String, Object> map=	super.findByNamedParam_Group_ParPerBy(name, nameParam, page, rows, total, groupBy);
		// The doubled space after "group by" is harmless in JPQL.
		map.put("list", getJpa4EntityManager().createQuery(new StringBuilder("select "+groupBy+" from ").append(getClazzName()).append(" where ").append(name)
				.append("=:param").append(" group by  "+groupBy).toString()).setParameter("param", nameParam)
				.setFirstResult((page-1)*rows).setMaxResults(rows).getResultList());

		return map;
		
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> findByNamedParam_Group_ParPerBy(String[] names, Object[] nameParams, Integer page, Integer rows, Long total,
			String groupBy) {
		Map<String, Object> map=	super.findByNamedParam_Group_ParPerBy(names, nameParams, page, rows, total, groupBy);
		
		query.append(" group by "+groupBy);
		Query qu=getJpa4EntityManager().createQuery(query.toString());
		for (int i = 0; i < names.length; i++) {
			qu.setParameter(names[i].replace(".", ""), nameParams[i]);
		}
		map.put("list", qu.setFirstResult((page-1)*rows).setMaxResults(rows).getResultList());
		
		return map;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> findByNamedParam_Order_Group_ParPerBy(String name, Object nameParam, Integer page, Integer rows, Long total,
			String orderGroupBy, boolean descSort) {
		Map<String, Object> map=	super.findByNamedParam_Order_Group_ParPerBy(name, nameParam, page, rows, total, orderGroupBy, descSort);
		map.put("list", getJpa4EntityManager().createQuery(new StringBuilder("select "+orderGroupBy+" from ").append(getClazzName()).append(" where ").append(name).append("=:param")
				.append(" group by "+orderGroupBy+" order by "+orderGroupBy+" ").append(sort).toString()).setParameter("param", nameParam)
				.setFirstResult((page-1)*rows).setMaxResults(rows).getResultList());

		return map;
		
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> findByNamedParam_Order_Group_ParPerBy(String[] names, Object[] nameParams, Integer page, Integer rows,
			Long total, String orderGroupBy, boolean descSort) {
		Map<String, Object> map=	super.findByNamedParam_Order_Group_ParPerBy(names, nameParams, page, rows, total, orderGroupBy, descSort);
		
		query.append(" group by "+orderGroupBy);
		query.append(" order by "+orderGroupBy+" "+sort);
		Query qu=getJpa4EntityManager().createQuery(query.toString());
		for (int i = 0; i < names.length; i++) {
			qu.setParameter(names[i].replace(".", ""), nameParams[i]);
		}
		map.put("list", qu.setFirstResult((page-1)*rows).setMaxResults(rows).getResultList());
		
		return map;
		
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<entity> likeAll(String name, Object nameParam) {
		super.likeAll(name, nameParam);
		// The value is wrapped in percent signs for a contains match, so "ab" becomes "%ab%". A
		// null value becomes the literal text "%null%" through string concatenation, and any
		// percent or underscore inside the value still acts as a wildcard.
		return  getJpa4EntityManager().createQuery("from "+getClazzName() + " where "+name+" like :param").setParameter("param", "%"+nameParam+"%").getResultList();
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<entity> likeAll(String[] names, Object[] nameParams) {
		super.likeAll(names, nameParams);
		Query qu=getJpa4EntityManager().createQuery(query.toString());
		// This loop runs over nameParams rather than names, so each value needs a name at the same
		// index; any names beyond that leave their placeholders unbound.
		for (int i = 0; i < nameParams.length; i++) {
			qu.setParameter(names[i].replace(".", ""), "%"+nameParams[i]+"%");
		}
		return qu.getResultList();
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<entity> likeAll_OrderBy(String name, Object nameParam, String orderBy, boolean descSort) {
		super.likeAll_OrderBy(name, nameParam, orderBy, descSort);
		return  getJpa4EntityManager().createQuery(
				"from "+getClazzName() + " where "+name+" like :param order by "+orderBy+" "+sort)
				.setParameter("param", "%"+nameParam+"%").getResultList();
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<entity> likeAll_OrderBy(String[] names, Object[] nameParams, String orderBy, boolean descSort) {
		super.likeAll_OrderBy(names, nameParams, orderBy, descSort);
		query.append(" order by "+orderBy+" "+sort);
		Query qu=getJpa4EntityManager().createQuery(query.toString());
		for (int i = 0; i < nameParams.length; i++) {
			qu.setParameter(names[i].replace(".", ""), "%"+nameParams[i]+"%");
		}
		return qu.getResultList();
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<Object> likeAll_GroupBy(String name, Object nameParam, String groupBy) {
		super.likeAll_GroupBy(name, nameParam, groupBy);
		return  getJpa4EntityManager()
				.createQuery("select "+groupBy+" from "+getClazzName() + " where "+name+" like :param group by "+groupBy+" ")
				.setParameter("param", "%"+nameParam+"%").getResultList();
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<Object> likeAll_GroupBy(String[] names, Object[] nameParams, String groupBy) {
		super.likeAll_GroupBy(names, nameParams, groupBy);
		query.append(" group by "+groupBy);
		Query qu=getJpa4EntityManager().createQuery(query.toString());
		for (int i = 0; i < nameParams.length; i++) {
			qu.setParameter(names[i].replace(".", ""), "%"+nameParams[i]+"%");
		}
		return qu.getResultList();
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<Object> likeAll_Order_GroupBy(String name, Object nameParam, String orderGroupBy, boolean descSort) {
		super.likeAll_Order_GroupBy(name, nameParam, orderGroupBy, descSort);
		return  getJpa4EntityManager()
				.createQuery("select "+orderGroupBy+" from "+getClazzName() + " where "+name+" like :param group by "+orderGroupBy+" order by "+orderGroupBy+" "+sort)
				.setParameter("param", "%"+nameParam+"%").getResultList();
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<Object> likeAll_Order_GroupBy(String[] names, Object[] nameParams, String orderGroupBy, boolean descSort) {
		super.likeAll_Order_GroupBy(names, nameParams, orderGroupBy, descSort);
		query.append(" group by "+orderGroupBy);
		query.append(" order by "+orderGroupBy+" "+sort);
		Query qu=getJpa4EntityManager().createQuery(query.toString());
		for (int i = 0; i < nameParams.length; i++) {
			qu.setParameter(names[i].replace(".", ""), "%"+nameParams[i]+"%");
		}
		return qu.getResultList();
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> likeAll_ParPerBy(String name, Object nameParam, Integer page, Integer rows, Long total) {
		Map<String, Object> map=super.likeAll_ParPerBy(name, nameParam, page, rows, total);
		// Contains match combined with the same (page-1)*rows offset as the other paged methods.
		map.put("list", getJpa4EntityManager().createQuery("from "+getClazzName()+" where "+name+" like :param")
				.setParameter("param", "%"+nameParam+"%").setFirstResult((page-1)*rows).setMaxResults(rows).getResultList());
		return map;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> likeAll_ParPerBy(String[] names, Object[] nameParams, Integer page, Integer rows, Long total) {
		Map<String, Object> map=super.likeAll_ParPerBy(names, nameParams, page, rows, total);
		Query qu = getJpa4EntityManager().createQuery(query.toString());
		for (int i = 0; i < nameParams.length; i++) {
			qu.setParameter(names[i].replace(".", ""), "%"+nameParams[i]+"%");
		}
		map.put("list", qu.setFirstResult((page-1)*rows).setMaxResults(rows).getResultList());
		return map;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> likeAll_Order_ParPerBy(String name, Object nameParam, Integer page, Integer rows, Long total, String orderBy, boolean descSort) {
		Map<String, Object> map= super.likeAll_Order_ParPerBy(name, nameParam, page, rows, total, orderBy, descSort);
		map.put("list", getJpa4EntityManager().createQuery("from "+getClazzName()+" where "+name+" like :param order by "+orderBy+" "+sort)
				.setParameter("param", "%"+nameParam+"%").setFirstResult((page-1)*rows).setMaxResults(rows).getResultList());
		return map;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> likeAll_Order_ParPerBy(String[] names, Object[] nameParams, Integer page, Integer rows, Long total, String orderBy,
			boolean descSort) {
		Map<String, Object> map= super.likeAll_Order_ParPerBy(names, nameParams, page, rows, total, orderBy, descSort);
		query.append(" order by "+orderBy+" "+sort);
		Query qu=getJpa4EntityManager().createQuery(query.toString());
		for (int i = 0; i < nameParams.length; i++) {
			qu.setParameter(names[i].replace(".", ""), "%"+nameParams[i]+"%");
		}
		map.put("list", qu.setFirstResult((page-1)*rows).setMaxResults(rows).getResultList());
		return map;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> likeAll_Group_ParPerBy(String name, Object nameParam, Integer page, Integer rows, Long total,
			String groupBy) {
		Map<String, Object> map=super.likeAll_Group_ParPerBy(name, nameParam, page, rows, total, groupBy);
		map.put("list", getJpa4EntityManager().createQuery(new StringBuilder("select "+groupBy+" from ").append(getClazzName()).append(" where ").append(name).append(" like :param")
				.append(" group by "+groupBy).toString()).setParameter("param", "%"+nameParam+"%")
				.setFirstResult((page-1)*rows).setMaxResults(rows).getResultList());
		return map;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> likeAll_Group_ParPerBy(String[] names, Object[] nameParams, Integer page, Integer rows, Long total,
			String groupBy) {
		Map<String, Object> map=super.likeAll_Group_ParPerBy(names, nameParams, page, rows, total, groupBy);
		query.append(" group by "+groupBy);
		Query qu=getJpa4EntityManager().createQuery(query.toString());
		for (int i = 0; i < nameParams.length; i++) {
			qu.setParameter(names[i].replace(".", ""), "%"+nameParams[i]+"%");
		}
		map.put("list", qu.setFirstResult((page-1)*rows).setMaxResults(rows).getResultList());
		return map;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> likeAll_Order_Group_ParPerBy(String name, Object nameParam, Integer page, Integer rows, Long total,
			String orderGroupBy, boolean descSort) {
		Map<String, Object> map= super.likeAll_Order_Group_ParPerBy(name, nameParam, page, rows, total, orderGroupBy, descSort);
		// Contains match, grouping and ordering on the same property, then paging; for example,
		// page 2 with rows 5 returns grouped values 6 to 10.
		map.put("list", getJpa4EntityManager().createQuery(new StringBuilder("select "+orderGroupBy+" from ").append(getClazzName()).append(" where ").append(name)
				.append(" like :param").append(" group by "+orderGroupBy+"  order by "+orderGroupBy+" ").append(sort).toString()).setParameter("param", "%"+nameParam+"%")
				.setFirstResult((page-1)*rows).setMaxResults(rows).getResultList());
		return map;
	}
	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> likeAll_Order_Group_ParPerBy(String[] names, Object[] nameParams, Integer page, Integer rows, Long total,
			String orderGroupBy, boolean descSort) {
		Map<String, Object> map= super.likeAll_Order_Group_ParPerBy(names, nameParams, page, rows, total, orderGroupBy, descSort);
		query.append(" group by "+orderGroupBy);
		query.append(" order by "+orderGroupBy+" "+sort);
		Query qu=getJpa4EntityManager().createQuery(query.toString());
		for (int i = 0; i < nameParams.length; i++) {
			qu.setParameter(names[i].replace(".", ""), "%"+nameParams[i]+"%");
		}
		map.put("list", qu.setFirstResult((page-1)*rows).setMaxResults(rows).getResultList());
		return map;
	}
	@SuppressWarnings("unchecked")
	@Override
	public List<entity> executeQuery(String query, Object... objs) {
		// Parameters are positional and 1-based: the first element of objs binds to ?1, the second
		// to ?2.
		Query jquery= getJpa4EntityManager().createQuery(query);
		for (int i = 0; i < objs.length; i++) 
			jquery.setParameter(i+1, objs[i]);
		// The statement kind is decided by its leading keyword after trimming and upper-casing: "
		// update User set ..." runs executeUpdate and returns null, while anything else, including
		// "from User", runs as a select.
		String temp=query.trim().toUpperCase();
		if (temp.startsWith("INSERT") || temp.startsWith("UPDATE") || temp.startsWith("DELETE")) {
			jquery.executeUpdate();
			return  null;
		} 
		return  jquery.getResultList();
	}
	
	@Override
	public Long getTotal() {
		// In JPA count(*) yields a Long, hence the cast; an aggregate without group by gives
		// exactly one row.
		return (Long) getJpa4EntityManager().createQuery("select count(*) from "+getClazzName()).getSingleResult();
	}
	
	@Override
	public Long getTotalByNamedParam(String name, Object nameParam) {
		// Counts rows where name equals the bound value, matching the filter used by
		// findByNamedParam with a single name.
		return (Long) getJpa4EntityManager().createQuery("select count(*) from "+getClazzName() + " where "+name+" =:param").setParameter("param", nameParam).getSingleResult();
	}
	

	@Override
	public Long getTotalByNamedParam(String[] names, Object[] nameParams) {
		// Builds one equality clause per name, joined with and: names {"name","dept.id"} give
		// "where name=:name and dept.id=:deptid and" before trimming.
		StringBuilder query=new StringBuilder("select count(*) from "+getClazzName()+" where");
		
		for (String tem : names)
			query.append(" "+tem+"=:"+tem.replace(".", "")+" and");
	
		try {
			// Removes the trailing " and". With an empty names array there is none, so lastIndexOf
			// returns -1 and delete throws StringIndexOutOfBoundsException. The catch then strips
			// the dangling " where", so the count covers all rows.
			query.delete(query.lastIndexOf(" and"), query.length());
		} catch (StringIndexOutOfBoundsException e) {
			query.delete(query.lastIndexOf(" where"), query.length());
		}
		Query qu=getJpa4EntityManager().createQuery(query.toString());
		// Binding runs over nameParams, so it must not be longer than names.
		for (int i = 0; i < nameParams.length; i++)
			qu.setParameter(names[i].replace(".", ""), nameParams[i]);
		return  (Long) qu.getSingleResult();
	}
	@Override
	public Long getTotalLikeAll(String[] names, Object[] nameParams) {
		StringBuilder query=new StringBuilder("select count(*) from "+getClazzName()+" where");
		
		for (String tem : names)
			query.append(" "+tem+" like :"+tem.replace(".", "")+" and");

		try {
			query.delete(query.lastIndexOf(" and"), query.length());
		} catch (StringIndexOutOfBoundsException e) {
			query.delete(query.lastIndexOf(" where"), query.length());
		}
		Query qu=getJpa4EntityManager().createQuery(query.toString());
		for (int i = 0; i < nameParams.length; i++)
			qu.setParameter(names[i].replace(".", ""),"%"+nameParams[i]+"%");
		return  (Long) qu.getSingleResult();
	}
	@Override
	public Long getTotalLikeAll(String name, Object nameParam) {
		// Counts rows matching the same contains filter that likeAll uses for a single name.
		return (Long) getJpa4EntityManager().createQuery("select count(*) from "+getClazzName() + " where "+name+" like :param").setParameter("param", "%"+nameParam+"%").getSingleResult();
	}
	
	@Override
	public Object getEntityManager() {
		// Returns the inherited field as an untyped Object; the typed view is
		// getJpa4EntityManager.
		return  entityManager;
	}
	
	public EntityManager getJpa4EntityManager() {
		try {
			// Any object in the inherited field that is not a JPA EntityManager fails this cast
			// and is rethrown as a ClassCastException whose message starts with this class.
			return (EntityManager) getEntityManager();
		} catch (Exception e) {
			throw new ClassCastException(getClass()+" entityManager \u9700\u8981\u7684\u662fjpa\u7684entityManager");
		}
	}
	public void setJpa4EntityManager(EntityManager jpa4EntityManager) {
		// Stores the manager through the inherited setter, so getEntityManager and every method
		// here see it.
		setEntityManager(jpa4EntityManager);
	}
}
