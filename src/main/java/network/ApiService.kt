/*
 * Empty service interface that ApiHolder returns as a dynamic proxy.
 */
package network

interface ApiService
