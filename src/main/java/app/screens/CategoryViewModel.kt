/*
 * Holds one category's subcategories, products and pagination state; pagination is the only
 * reassignable field.
 */
package app.screens

import com.fendatia.modules.partners.data.dao.result.ProductPagination

class CategoryViewModel(
    private val categoryName: String,
    val subCategoriesVMList: ArrayList<SubCategoryItem>,
    var pagination: ProductPagination?,
    val productsVMList: ArrayList<ProductDetailsViewModel> ) {
}
