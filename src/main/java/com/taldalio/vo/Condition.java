/*
 * Holds the paging, ordering, grouping and search settings for a query, and getCondition folds
 * them into one int code. The code works as a sum: 0 with no search, 8 for exact search or 16 for
 * fuzzy search, plus 1 if page is above zero, plus 2 if orderBy is non-empty, plus 4 if groupBy is
 * non-empty. The setters store values as given.
 */
package com.taldalio.vo;

public class Condition {

	Integer page = 0; // 当前页
	Integer rows = 20; // 每页行数
	/**
	 * Starts null and stays null until setTotal is called, because nothing here computes it.
	 */
	Long total=null; // 总共行数
	String orderBy=""; // 排序字段
	/**
	 * getCondition never reads this value.
	 */
	String orderContext="false"; // 排序方式
	String groupBy=""; // 分组字段
	String searchBy=""; //检索字段
	/**
	 * getCondition ignores this value; only whether searchBy is empty matters.
	 */
	String searchContext=""; //检索内容
	/**
	 * Only "0" selects exact search. Any other value, including empty or null, selects fuzzy
	 * search, because "0".equalsIgnoreCase(null) is false.
	 */
	String like="0"; //是否模糊检索，0为非模糊检索，非0为模糊检索
	/**
	 * 根据各个条件，返回标识
	 * @return
	 * 	0：代表没有检索，分页，排序，分组的条件
	 *  1：代表只有分页的条件
	 *  2：代表只有排序的条件
	 *  3：代表有了排序和分页的条件
	 *  4：代表只有分组的条件
	 *  5：代表只有分组和分页的条件
	 *  6：代表有了分组和排序的条件
	 *  7：代表有了分页，分组和排序的条件
	 *	8：代表检索条件是等于的条件，且没有分页，排序和分组的条件
	 *	9：代表检索条件是等于的条件，且有分页的条件
	 *	10：代表检索条件是等于的条件，且有排序的条件
	 * 	11：代表检索条件是等于的条件，且有排序分页的条件
	 * 	12：代表检索条件是等于的条件，且有分组的条件
	 * 	13：代表检索条件是等于的条件，且有分组分页的条件
	 * 	14：代表检索条件是等于的条件，且有分组排序的条件
	 *  15：代表检索条件是等于的条件，且有分页排序，分组的条件
	 *  16：代表检索条件是模糊的条件，且没有分页，排序和分组的条件
	 *	17：代表检索条件是模糊的条件，且有分页的条件
	 *	18：代表检索条件是模糊的条件，且有排序的条件
	 *	19：代表检索条件是模糊的条件，且有分页和排序的条件
	 * 	20：代表检索条件是模糊的条件，且有分组的条件
	 * 	21：代表检索条件是模糊的条件，且有分组和分页的条件
	 * 	22：代表检索条件是模糊的条件，且有分组和排序的条件
	 * 	23：代表检索条件是模糊的条件，且有分页，排序和分组的条件
	 */
	public int getCondition(){
		int flag = 0;
		// The comparison calls the method on the literal, so a null searchBy counts as non-empty
		// and takes the search branch.
		if(!"".equalsIgnoreCase(this.searchBy)){	
			//检索条件是等于的条件
			if("0".equalsIgnoreCase(this.like)){			
				flag = 8;
				// Unboxing page means a null page throws a NullPointerException. The default of 0
				// means no paging.
				if(this.page>0){
					flag = 9;
					// If orderBy and groupBy are both empty, none of the branches match and flag
					// keeps the paging-only value. For example, page 2, orderBy "id" and groupBy
					// "" moves flag from 9 to 11.
					if(!"".equalsIgnoreCase(this.orderBy)&&"".equalsIgnoreCase(this.groupBy)){
						flag = 11;
					}else if(!"".equalsIgnoreCase(this.groupBy)&&"".equalsIgnoreCase(this.orderBy)){
						flag = 13;
					}else if(!"".equalsIgnoreCase(this.orderBy)&&!"".equalsIgnoreCase(this.groupBy)){
						flag = 15;
					}
				}else{
					if(!"".equalsIgnoreCase(this.orderBy)&&"".equalsIgnoreCase(this.groupBy)){
						flag = 10;
					}else if(!"".equalsIgnoreCase(this.groupBy)&&"".equalsIgnoreCase(this.orderBy)){
						flag = 12;
					}else if(!"".equalsIgnoreCase(this.orderBy)&&!"".equalsIgnoreCase(this.groupBy)){
						flag = 14;
					}
				}
			}else{
				//检索条件是模糊的条件
				flag = 16;
				// Uses the same layout as exact search, shifted by 16. For example, page 0 with
				// only groupBy "type" gives 20.
				if(this.page>0){
					flag = 17;
					if(!"".equalsIgnoreCase(this.orderBy)&&"".equalsIgnoreCase(this.groupBy)){
						flag = 19;
					}else if(!"".equalsIgnoreCase(this.groupBy)&&"".equalsIgnoreCase(this.orderBy)){
						flag = 21;
					}else if(!"".equalsIgnoreCase(this.orderBy)&&!"".equalsIgnoreCase(this.groupBy)){
						flag = 23;
					}
				}else{
					if(!"".equalsIgnoreCase(this.orderBy)&&"".equalsIgnoreCase(this.groupBy)){
						flag = 18;
					}else if(!"".equalsIgnoreCase(this.groupBy)&&"".equalsIgnoreCase(this.orderBy)){
						flag = 20;
					}else if(!"".equalsIgnoreCase(this.orderBy)&&!"".equalsIgnoreCase(this.groupBy)){
						flag = 22;
					}
				}
			}			
		}else{
			// With no search, the result uses only the paging, ordering and grouping terms, giving
			// 0 to 7.
			if(this.page>0){
				flag = 1;
				if(!"".equalsIgnoreCase(this.orderBy)&&"".equalsIgnoreCase(this.groupBy)){
					flag = 3;
				}else if(!"".equalsIgnoreCase(this.groupBy)&&"".equalsIgnoreCase(this.orderBy)){
					flag = 5;
				}else if(!"".equalsIgnoreCase(this.orderBy)&&!"".equalsIgnoreCase(this.groupBy)){
					flag = 7;
				}
			}else{
				if(!"".equalsIgnoreCase(this.orderBy)&&"".equalsIgnoreCase(this.groupBy)){
					flag = 2;
				}else if(!"".equalsIgnoreCase(this.groupBy)&&"".equalsIgnoreCase(this.orderBy)){
					flag = 4;
				}else if(!"".equalsIgnoreCase(this.orderBy)&&!"".equalsIgnoreCase(this.groupBy)){
					flag = 6;
				}
			}
		}
		return flag;
	}
	public Integer getPage() {
		return page;
	}
	public void setPage(Integer page) {
		this.page = page;
	}
	public Integer getRows() {
		return rows;
	}
	public void setRows(Integer rows) {
		this.rows = rows;
	}
	public Long getTotal() {
		return total;
	}
	public void setTotal(Long total) {
		this.total = total;
	}
	public String getOrderBy() {
		return orderBy;
	}
	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}
	public String getOrderContext() {
		return orderContext;
	}
	public void setOrderContext(String orderContext) {
		this.orderContext = orderContext;
	}
	public String getGroupBy() {
		return groupBy;
	}
	public void setGroupBy(String groupBy) {
		this.groupBy = groupBy;
	}

	public String getSearchBy() {
		return searchBy;
	}

	public void setSearchBy(String searchBy) {
		this.searchBy = searchBy;
	}

	public String getSearchContext() {
		return searchContext;
	}

	public void setSearchContext(String searchContext) {
		this.searchContext = searchContext;
	}

	public String getLike() {
		return like;
	}

	public void setLike(String like) {
		this.like = like;
	}
	
	
}
