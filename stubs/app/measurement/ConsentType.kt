// Stand-in for the measurement library's consent types under the consent tracker's name: the enum ConsentKind.
package app.measurement

typealias ConsentType = ConsentKind
