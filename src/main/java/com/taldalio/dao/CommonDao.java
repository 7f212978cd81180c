package com.taldalio.dao;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface CommonDao<entity> {

    /**
     * Persist方法
     * 
     * @param entity
     */
    public entity persist(entity entity);

    /**
     * Persist数组方法
     * 
     * @param entities
     */
    public List<entity> persistAll(List<entity> entities);

    /**
     * Save方法
     * 
     * @param entity
     * @return entity
     */
    public entity save(entity entity);

    /**
     * Save数组方法
     * 
     * @param entities
     * @return List<entity>
     */
    public List<entity> saveAll(List<entity> entities);

    /**
     * Merge方法
     * 
     * @param entity
     * @return entity
     */
    public entity merge(entity entity);

    /**
     * Merge数组方法
     * 
     * @param entities
     * @return entities
     */
    public List<entity> mergeAll(List<entity> entities);

    /**
     * SaveOrUpdate方法.
     * 
     * @param entity
     * @return entity
     */
    public entity saveOrUpdate(entity entity);

    public List<entity> saveOrUpdateAll(List<entity> entities);

    /**
     * Delete方法.
     * 
     * @param entity
     */
    public entity delete(entity entity);

    public List<entity> deleteAll(List<entity> entities);

    /**
     * 根据id删除实体
     * 
     * @param id
     * @return int
     */
    public int delete(Serializable id);

    public void deleteAll(Serializable id[]);

    /**
     * 更新实体
     * 
     * @param entity
     * @return entity
     */
    public entity update(entity entity);

    public List<entity> updateAll(List<entity> entities);

    /**
     * 加载指定的实体。
     * 
     * @param id
     * @return entity
     */
    public entity get(Serializable id);

    public List<entity> getAll();

    /**
     * 加载指定实例。
     * 
     * @param id
     * @return entity
     */
    public entity load(Serializable id);

    public List<entity> loadAll();

    /**
     * 查询全部数据
     * 
     * @return List<entity>
     * */
    public List<entity> findAll();

    /**
     * 查询全部数据按照排序条件
     * 
     * @param orderBy
     * @param DESC
     * @return List<entity>
     * */
    public List<entity> findAll_OrderBy(String orderBy, boolean DESC);

    /**
     * 查询全部数据按照分组条件
     * 
     * @param groupBy
     * @return List<Object>
     * */
    public List<Object> findAll_GroupBy(String groupBy);

    /**
     * 查询全部数据按照分组条件与排序条件
     * 
     * @param groupBy
     * @param DESC
     * @return List<Object>
     * */
    public List<Object> findAll_Order_GroupBy(String groupBy, boolean DESC);

    /**
     * 查询全部数据按照页数条件
     * 
     * @param page
     * @param rows
     * @param total
     * @return Map<String, Object>
     * */
    public Map<String, Object> findAll_ParPerBy(Integer page, Integer rows, Long total);

    /**
     * 查询全部数据按照页数条件与排序条件
     * 
     * @param orderBy
     * @param page
     * @param rows
     * @param total
     * @param DESC
     * @return Map<String, Object>
     * */
    public Map<String, Object> findAll_Order_ParPerBy(String orderBy, Integer page, Integer rows, Long total, boolean DESC);

    /**
     * 查询全部数据按照页数条件与分组条件
     * 
     * @param groupBy
     * @param page
     * @param rows
     * @param total
     * @return Map<String, Object>
     * */
    public Map<String, Object> findAll_Group_ParPerBy(String groupBy, Integer page, Integer rows, Long total);

    /**
     * 查询全部数据按照页数条件与排序条件、分组条件
     * 
     * @param groupBy
     * @param page
     * @param rows
     * @param total
     * @param DESC
     * @return Map<String, Object>
     * */
    public Map<String, Object> findAll_Order_Group_ParPerBy(String groupBy, Integer page, Integer rows, Long total, boolean DESC);

    /**
     * 根据一个命名参数名称查询
     * 
     * @param paramName
     * @param entityStatus
     * @return List<entity>
     * */
    public List<entity> findByNamedParam(String paramName, Object entityStatus);

    /**
     * 根据多个命名参数名称查询
     * 
     * @param paramName
     * @param entityStatuses
     * @return List<entity>
     * */
    public List<entity> findByNamedParam(String[] paramName, Object[] entityStatuses);

    /**
     * 根据一个命名参数名称查询(含有排序条件)
     * 
     * @param paramName
     * @param entityStatus
     * @param orderBy
     * @param DESC
     * @return List<entity>
     * */
    public List<entity> findByNamedParam_OrderBy(String paramName, Object entityStatus, String orderBy, boolean DESC);

    /**
     * 根据多个命名参数名称查询(含有排序条件)
     * 
     * @param paramName
     * @param entityStatuses
     * @param orderBy
     * @param DESC
     * @return List<entity>
     * */
    public List<entity> findByNamedParam_OrderBy(String[] paramName, Object[] entityStatuses, String orderBy, boolean DESC);

    /**
     * 根据一个命名参数名称查询(含有分组条件)
     * 
     * @param paramName
     * @param entityStatus
     * @param groupBy
     * @return List<Object>
     * */
    public List<Object> findByNamedParam_GroupBy(String paramName, Object entityStatus, String groupBy);

    /**
     * 根据多个命名参数名称查询(含有分组条件)
     * 
     * @param paramName
     * @param entityStatuses
     * @param groupBy
     * @return List<Object>
     * */
    public List<Object> findByNamedParam_GroupBy(String[] paramName, Object[] entityStatuses, String groupBy);

    /**
     * 根据一个命名参数名称查询(含有分组条件与排序条件)
     * 
     * @param paramName
     * @param entityStatus
     * @param groupBy
     * @param DESC
     * @return List<Object>
     * */
    public List<Object> findByNamedParam_Order_GroupBy(String paramName, Object entityStatus, String groupBy, boolean DESC);

    /**
     * 根据多个命名参数名称查询(含有分组条件与排序条件)
     * 
     * @param paramName
     * @param entityStatuses
     * @param groupBy
     * @param DESC
     * @return List<Object>
     * */
    public List<Object> findByNamedParam_Order_GroupBy(String[] paramName, Object[] entityStatuses, String groupBy, boolean DESC);

    /**
     * 根据一个命名参数名称查询(含有页数条件)
     * 
     * @param paramName
     * @param entityStatus
     * @param page
     * @param rows
     * @return Map<String, Object>
     * */
    public Map<String, Object> findByNamedParam_ParPerBy(String paramName, Object entityStatus, Integer page, Integer rows,
            Long total);

    /**
     * 根据多个命名参数名称查询(含有页数条件)
     * 
     * @param paramName
     * @param entityStatuses
     * @param page
     * @param rows
     * @return Map<String, Object>
     * */
    public Map<String, Object> findByNamedParam_ParPerBy(String[] paramName, Object[] entityStatuses, Integer page, Integer rows,
            Long total);

    /**
     * 根据一个命名参数名称查询(含有排序条件页数条件)
     * 
     * @param paramName
     * @param entityStatus
     * @param page
     * @param rows
     * @param DESC
     * @return Map<String, Object>
     * */
    public Map<String, Object> findByNamedParam_Order_ParPerBy(String paramName, Object entityStatus, Integer page, Integer rows,
            Long total, String orderBy, boolean DESC);

    /**
     * 根据多个命名参数名称查询(含有排序条件页数条件)
     * 
     * @param paramName
     * @param entityStatuses
     * @param page
     * @param rows
     * @param DESC
     * @return Map<String, Object>
     * */
    public Map<String, Object> findByNamedParam_Order_ParPerBy(String[] paramName, Object[] entityStatuses, Integer page,
            Integer rows, Long total, String orderBy, boolean DESC);

    /**
     * 根据一个命名参数名称查询(含有分组条件页数条件)
     * 
     * @param paramName
     * @param entityStatus
     * @param page
     * @param rows
     * @return Map<String, Object>
     * */
    public Map<String, Object> findByNamedParam_Group_ParPerBy(String paramName, Object entityStatus, Integer page,
            Integer rows, Long total, String groupBy);

    /**
     * 根据多个命名参数名称查询(含有分组条件页数条件)
     * 
     * @param paramName
     * @param entityStatuses
     * @param page
     * @param rows
     * @return Map<String, Object>
     * */
    public Map<String, Object> findByNamedParam_Group_ParPerBy(String[] paramName, Object[] entityStatuses, Integer page,
            Integer rows, Long total, String groupBy);

    /**
     * 根据一个命名参数名称查询(含有分组条件排序条件页数条件)
     * 
     * @param paramName
     * @param entityStatus
     * @param page
     * @param rows
     * @param DESC
     * @return Map<String, Object>
     * */
    public Map<String, Object> findByNamedParam_Order_Group_ParPerBy(String paramName, Object entityStatus, Integer page,
            Integer rows, Long total, String groupBy, boolean DESC);

    /**
     * 根据多个命名参数名称查询(含有分组条件排序条件页数条件)
     * 
     * @param paramName
     * @param entityStatuses
     * @param page
     * @param rows
     * @param DESC
     * @return Map<String, Object>
     * */
    public Map<String, Object> findByNamedParam_Order_Group_ParPerBy(String[] paramName, Object[] entityStatuses, Integer page,
            Integer rows, Long total, String groupBy, boolean DESC);

    /**
     * 根据命名参数（模糊查询）
     * 
     * @param paramName
     * @param entityStatus
     * @return List<entity>
     */
    public List<entity> likeAll(String paramName, Object entityStatus);

    /**
     * 多个HQL命名参数（模糊查询）
     * 
     * @param paramName
     * @param entityStatuses
     * @return List<entity>
     */
    public List<entity> likeAll(String[] paramName, Object[] entityStatuses);

    /**
     * 根据命名参数（含排序功能）名称（模糊查询）
     * 
     * @param paramName
     * @param entityStatus
     * @param orderBy
     * @param DESC
     * @return List<entity>
     */
    public List<entity> likeAll_OrderBy(String paramName, Object entityStatus, String orderBy, boolean DESC);

    /**
     * 多个HQL命名参数（含排序功能）（模糊查询）
     * 
     * @param paramName
     * @param entityStatuses
     * @param orderBy
     * @param DESC
     * @return List<entity>
     */
    public List<entity> likeAll_OrderBy(String[] paramName, Object[] entityStatuses, String orderBy, boolean DESC);

    /**
     * 根据命名参数（含分组功能）名称（模糊查询）
     * 
     * @param paramName
     * @param entityStatus
     * @param groupBy
     * @return List<Object>
     */
    public List<Object> likeAll_GroupBy(String paramName, Object entityStatus, String groupBy);

    /**
     * 多个命名参数（含分组功能）（模糊查询）
     * 
     * @param paramName
     * @param entityStatuses
     * @param groupBy
     * @return List<Object>
     */
    public List<Object> likeAll_GroupBy(String[] paramName, Object[] entityStatuses, String groupBy);

    /**
     * 根据命名参数（含分组与排序功能）名称（模糊查询）
     * 
     * @param paramName
     * @param entityStatus
     * @param groupBy
     * @param DESC
     * @return List<Object>
     */
    public List<Object> likeAll_Order_GroupBy(String paramName, Object entityStatus, String groupBy, boolean DESC);

    /**
     * 多个命名参数（含分组与排序功能）（模糊查询）
     * 
     * @param paramName
     * @param entityStatuses
     * @param groupBy
     * @param DESC
     * @return List<Object>
     */
    public List<Object> likeAll_Order_GroupBy(String[] paramName, Object[] entityStatuses, String groupBy, boolean DESC);

    /**
     * 根据命名参数（含分页功能）名称（模糊查询）
     * 
     * @param paramName
     * @param entityStatus
     * @param page
     * @param rows
     * @param total
     * @return Map<String, Object>
     */
    public Map<String, Object> likeAll_ParPerBy(String paramName, Object entityStatus, Integer page, Integer rows, Long total);

    /**
     * 多个命名参数（含分页功能）（模糊查询）
     * 
     * @param paramName
     * @param entityStatuses
     * @param page
     * @param rows
     * @param total
     * @return Map<String, Object>
     */
    public Map<String, Object> likeAll_ParPerBy(String[] paramName, Object[] entityStatuses, Integer page, Integer rows,
            Long total);

    /**
     * 根据命名参数（含分页与排序功能）名称（模糊查询）
     * 
     * @param paramName
     * @param entityStatus
     * @param page
     * @param rows
     * @param total
     * @param orderBy
     * @param DESC
     * @return Map<String, Object>
     */
    public Map<String, Object> likeAll_Order_ParPerBy(String paramName, Object entityStatus, Integer page, Integer rows,
            Long total, String orderBy, boolean DESC);

    /**
     * 多个命名参数（含分页与排序功能）（模糊查询）
     * 
     * @param paramName
     * @param entityStatuses
     * @param page
     * @param rows
     * @param total
     * @param orderBy
     * @param DESC
     * @return Map<String, Object>
     */
    public Map<String, Object> likeAll_Order_ParPerBy(String[] paramName, Object[] entityStatuses, Integer page, Integer rows,
            Long total, String orderBy, boolean DESC);

    /**
     * 根据命名参数（含分页与分组功能）名称（模糊查询）
     * 
     * @param paramName
     * @param entityStatus
     * @param page
     * @param rows
     * @param total
     * @param groupBy
     * @return Map<String, Object>
     */
    public Map<String, Object> likeAll_Group_ParPerBy(String paramName, Object entityStatus, Integer page, Integer rows,
            Long total, String groupBy);

    /**
     * 多个命名参数（含分页与分组功能）（模糊查询）
     * 
     * @param paramName
     * @param entityStatuses
     * @param page
     * @param rows
     * @param total
     * @param groupBy
     * @return Map<String, Object>
     */
    public Map<String, Object> likeAll_Group_ParPerBy(String[] paramName, Object[] entityStatuses, Integer page, Integer rows,
            Long total, String groupBy);

    /**
     * 根据命名参数（含分页、分组与排序功能）名称（模糊查询）
     * 
     * @param paramName
     * @param entityStatus
     * @param page
     * @param rows
     * @param total
     * @param groupBy
     * @param DESC
     * @return Map<String, Object>
     */
    public Map<String, Object> likeAll_Order_Group_ParPerBy(String paramName, Object entityStatus, Integer page,
            Integer rows, Long total, String groupBy, boolean DESC);

    /**
     * 多个命名参数（含分页、分组与排序功能）（模糊查询）
     * 
     * @param paramName
     * @param entityStatuses
     * @param page
     * @param rows
     * @param total
     * @param groupBy
     * @param DESC
     * @return Map<String, Object>
     */
    public Map<String, Object> likeAll_Order_Group_ParPerBy(String[] paramName, Object[] entityStatuses, Integer page,
            Integer rows, Long total, String groupBy, boolean DESC);

    /**
     * 运行HQL语句(泛型方法)
     * 
     * @param hql
     * @param values
     * @return List<entity>
     */
    public List<entity> executeQuery(String hql, Object... values);

    /**
     * 获取总自动筛选出的数据条数
     * 
     * @return Long
     */
    public Long getTotal();

    /**
     * 获取总自动筛选出的数据条数
     * 
     * @param paramName
     * @param entityStatus
     * @return Long
     */
    public Long getTotalByNamedParam(String paramName, Object entityStatus);

    /**
     * 获取总自动筛选出的数据条数
     * 
     * @param paramName
     * @param entityStatuses
     * @return Long
     */
    public Long getTotalByNamedParam(String[] paramName, Object[] entityStatuses);

    /**
     * 获取总自动筛选出的数据条数
     * 
     * @param paramName
     * @param entityStatus
     * @return Long
     */
    public Long getTotalLikeAll(String paramName, Object entityStatus);

    /**
     * 获取总自动筛选出的数据条数
     * 
     * @param paramName
     * @param entityStatuses
     * @return Long
     */
    public Long getTotalLikeAll(String[] paramName, Object[] entityStatuses);

    public Object getEntityManager();

    public void setEntityManager(Object entityManager);
}
