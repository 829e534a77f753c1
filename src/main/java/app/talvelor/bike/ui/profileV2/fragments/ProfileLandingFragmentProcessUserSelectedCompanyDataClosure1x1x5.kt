package app.talvelor.bike.ui.profileV2.fragments

/** String item mapper used by [ProfileLandingFragment.processUserSelectedCompanyData]. */
internal object ProfileLandingFragmentProcessUserSelectedCompanyDataClosure1x1x5 : (String) -> CharSequence {
    /**
     * Identity mapping: each string is used unchanged as its own label.
     */
    override fun invoke(s: String): CharSequence {
        return s
    }
}
