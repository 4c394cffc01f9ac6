package app.contract

import app.main.MainViewModel

/** The activity that hosts the app's navigation graph and the view model its screens share. */
interface NavigationContract {
    var viewModel: MainViewModel
}
