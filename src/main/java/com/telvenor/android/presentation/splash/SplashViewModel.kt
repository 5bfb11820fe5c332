/*
 * Adds nothing to FormIdViewModel; it only accepts a CatalogApi at construction.
 */
package com.telvenor.android.presentation.splash

import com.telvenor.android.data.contract.CatalogApi
import com.telvenor.android.presentation.core.FormIdViewModel

class SplashViewModel(homeRepo: CatalogApi) : FormIdViewModel()
{

}
