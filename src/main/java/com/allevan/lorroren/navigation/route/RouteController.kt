package com.allevan.lorroren.navigation.route

/**
 * The app's navigation router under the name the check-in code resolves (bound to the same
 * NavigationRouter).
 */
interface RouteController : NavigationRouter
