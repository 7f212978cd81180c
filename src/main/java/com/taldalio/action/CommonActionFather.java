/*
 * Base controller for CRUD and listing actions. Request values land in the inherited Condition
 * fields and in pojo or pojoArray, and each action method forwards them to commonService. The
 * results are stored back in pojo, dataList and total for the view to read. A subclass must supply
 * the service through setCommonService before any action runs, since every action method
 * dereferences commonService. Action methods return the SUCCESS or FAILURE result name; list picks
 * one of 24 service queries from the numeric condition code and falls back to execute for any
 * other code.
 */
package com.taldalio.action;

import com.taldalio.service.CommonService;
import com.taldalio.vo.Condition;

import java.util.List;
import java.util.Map;

/**
 * Extends Condition so the paging, ordering, grouping and search values used by list are read
 * through its getters.
 */
public abstract class CommonActionFather extends Condition {

	// 成功
	protected static final String SUCCESS = "success";
	// 失败
	protected static final String FAILURE = "failure";

	/**
	 * 单个实体类
	 * */
	protected Object pojo;
	/**
	 * 实体类数组
	 * */
	protected Object[] pojoArray;
	/**
	 * 通用业务类
	 * */
	protected CommonService commonService;
	/**
	 * 数据列表
	 * */
	protected List<?> dataList;
	/**
	 * 集合总数
	 * */
	protected Long total;

	/**
	 * 抽象方法，设置通用业务类
	 * */
	public abstract void setCommonService(CommonService commonService);

	/**
	 * 默认打开时默认展示全部数据
	 * */
	public String execute() throws Exception {
		// Unpaged load of everything; list also falls back to this, and total is left unchanged
		// here.
		this.dataList = this.commonService.getAll();
		return SUCCESS;
	}

	/**
	 * 添加数据
	 * */
	public String add() {
		// The single entity and the array are handled independently, so a request may carry either
		// or both. The service's return value replaces pojo and the batch result replaces
		// dataList. If the single-entity call throws, the array call is skipped, and any exception
		// becomes FAILURE with nothing logged.
		try {
			if (this.pojo != null) {
				this.pojo = this.commonService.add(this.pojo);
			}
			// Empty arrays are skipped, so the service never receives a zero-length batch.
			if (this.pojoArray != null && this.pojoArray.length > 0) {
				this.dataList = this.commonService.addAll(this.pojoArray);
			}
			return SUCCESS;
		} catch (Exception e) {
			return FAILURE;
		}
	}

	/**
	 * 删除数据
	 * */
	public String delete() {
		// Same shape as add: pojo and pojoArray are each deleted only when present, and any
		// exception maps to FAILURE.
		try {
			if (this.pojo != null) {
				this.pojo = this.commonService.delete(this.pojo);
			}
			if (this.pojoArray != null && this.pojoArray.length > 0) {
				this.dataList = this.commonService.deleteAll(this.pojoArray);
			}
			return SUCCESS;
		} catch (Exception e) {
			return FAILURE;
		}
	}

	/**
	 * 编辑数据
	 * */
	public String edit() {
		// Same shape as add, using the edit service calls.
		try {
			if (this.pojo != null) {
				this.pojo = this.commonService.edit(this.pojo);
			}
			if (this.pojoArray != null && this.pojoArray.length > 0) {
				this.dataList = this.commonService.editAll(this.pojoArray);
			}
			return SUCCESS;
		} catch (Exception e) {
			return FAILURE;
		}
	}

	/**
	 * 分页展示列表
	 * */
	public String list() throws Exception {
		// 检查页数
		if (this.getPage() > -1) {
			// Only the paged branches fill map; for the others it stays null, so the unpacking
			// after the switch is skipped.
			Map<String, Object> map = null;
			// The condition code acts as a bit set: 1 paging, 2 ordering, 4 grouping, 8 exact
			// search, 16 like search. For example, 13 = 8+4+1 runs the paged, grouped exact
			// search, and 22 = 16+4+2 runs the grouped, ordered like search. Negative codes and
			// codes of 24 or more reach default.
			switch (this.getCondition()) {
			// 全部
			case 0:
				this.dataList = this.commonService.getAll();
				break;
			// 按页条件
			case 1:
				// The total passed in comes from this class's field, because getTotal is
				// overridden below.
				map = this.commonService.getAllByParPer(this.getPage(), this.getRows(), this.getTotal());
				break;
			// 按排序条件
			case 2:
				this.dataList = this.commonService.getAllByOrder(this.getOrderBy(), this.getOrderContext());
				break;
			// 按页数与排序条件
			case 3:
				map = this.commonService.getAllByParPerOrder(this.getPage(), this.getRows(), this.getTotal(),
						this.getOrderBy(), this.getOrderContext());
				break;
			// 分组条件
			case 4:
				this.dataList = this.commonService.getAllByGroup(this.getGroupBy());
				break;
			// 按页数与分组条件
			case 5:
				map = this.commonService.getAllByParPerGroup(this.getPage(), this.getRows(), this.getTotal(),
						this.getGroupBy());
				break;
			// 按分组与排序条件
			case 6:
				this.dataList = this.commonService.getAllByGroupOrder(this.getGroupBy(), this.getOrderContext());
				break;
			// 按页数、分组与排序条件
			case 7:
				map = this.commonService.getAllByParPerGroupOrder(this.getPage(), this.getRows(), this.getTotal(),
						this.getGroupBy(), this.getOrderContext());
				break;
			// 搜索条件
			case 8:
				this.dataList = this.commonService.getAllSearch(this.getSearchBy(), this.getSearchContext());
				break;
			// 按页数与搜索条件
			case 9:
				map = this.commonService.getAllSearchByParPer(this.getSearchBy(), this.getSearchContext(), this.getPage(),
						this.getRows(), this.getTotal());
				break;
			// 按排序与搜索条件
			case 10:
				this.dataList = this.commonService.getAllSearchByOrder(this.getSearchBy(), this.getSearchContext(),
						this.getOrderBy(), this.getOrderContext());
				break;
			// 按页数、搜索与排序条件
			case 11:
				map = this.commonService.getAllSearchByParPerOrder(this.getSearchBy(), this.getSearchContext(),
						this.getPage(), this.getRows(), this.getTotal(), this.getOrderBy(), this.getOrderContext());
				break;
			// 按分组与搜索条件
			case 12:
				this.dataList = this.commonService.getAllSearchByGroup(this.getSearchBy(), this.getSearchContext(),
						this.getGroupBy());
				break;
			// 按页数、分组与搜索条件
			case 13:
				map = this.commonService.getAllSearchByParPerGroup(this.getSearchBy(), this.getSearchContext(),
						this.getPage(), this.getRows(), this.getTotal(), this.getGroupBy());
				break;
			// 按分组、排序与搜索条件
			case 14:
				this.dataList = this.commonService.getAllSearchByGroupOrder(this.getSearchBy(), this.getSearchContext(),
						this.getGroupBy(), this.getOrderContext());
				break;
			// 按页数、分组、排序与搜索条件
			case 15:
				map = this.commonService.getAllSearchByParPerGroupOrder(this.getSearchBy(), this.getSearchContext(),
						this.getPage(), this.getRows(), this.getTotal(), this.getGroupBy(), this.getOrderContext());
				break;
			// 以下为模糊搜索条件
			case 16:
				this.dataList = this.commonService.getAllLike(this.getSearchBy(), this.getSearchContext());
				break;
			// Codes 16 to 23 repeat the patterns of codes 0 to 7 with the like-search service
			// methods.
			case 17:
				map = this.commonService.getAllLikeByParPer(this.getSearchBy(), this.getSearchContext(), this.getPage(),
						this.getRows(), this.getTotal());
				break;
			case 18:
				this.dataList = this.commonService.getAllLikeByOrder(this.getSearchBy(), this.getSearchContext(),
						this.getOrderBy(), this.getOrderContext());
				break;
			case 19:
				map = this.commonService.getAllLikeByParPerOrder(this.getSearchBy(), this.getSearchContext(), this.getPage(),
						this.getRows(), this.getTotal(), this.getOrderBy(), this.getOrderContext());
				break;
			case 20:
				this.dataList = this.commonService.getAllLikeByGroup(this.getSearchBy(), this.getSearchContext(),
						this.getGroupBy());
				break;
			case 21:
				map = this.commonService.getAllLikeByParPerGroup(this.getSearchBy(), this.getSearchContext(), this.getPage(),
						this.getRows(), this.getTotal(), this.getGroupBy());
				break;
			case 22:
				this.dataList = this.commonService.getAllLikeByGroupOrder(this.getSearchBy(), this.getSearchContext(),
						this.getGroupBy(), this.getOrderContext());
				break;
			case 23:
				map = this.commonService.getAllLikeByParPerGroupOrder(this.getSearchBy(), this.getSearchContext(),
						this.getPage(), this.getRows(), this.getTotal(), this.getGroupBy(), this.getOrderContext());
				break;
			default:
				// An unknown code behaves like a first visit: all data, with total unchanged.
				return this.execute();
			}
			// Paged queries return a map with the keys list and total. A value of another type
			// fails the cast with ClassCastException, which list lets propagate.
			if (map != null) {
				this.dataList = (List<?>) map.get("list");
				this.total = (Long) map.get("total");
			}
			return SUCCESS;
		} else {
			// A negative page skips the condition code entirely and loads all data.
			return this.execute();
		}
	}

	/**
	 * Overrides Condition's accessors, so the total bound from the request and the total returned
	 * by a paged query share one field.
	 */
	@Override
	public Long getTotal() {
		return total;
	}

	@Override
	public void setTotal(Long total) {
		this.total = total;
	}

	public List<?> getDataList() {
		return dataList;
	}

	public void setDataList(List<?> dataList) {
		this.dataList = dataList;
	}

	public Object getPojo() {
		return pojo;
	}

	public void setPojo(Object pojo) {
		this.pojo = pojo;
	}

	public Object[] getPojoArray() {
		return pojoArray;
	}

	public void setPojoArray(Object[] pojoArray) {
		this.pojoArray = pojoArray;
	}
}
