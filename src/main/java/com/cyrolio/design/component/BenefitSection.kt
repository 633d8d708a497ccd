/*
 * Renders a premium-benefits block: a header, a subheader, then one card per benefit. In portrait
 * the cards go in a horizontally scrolling lazy row. In landscape they go in a fixed row where
 * each card takes an equal share of the width.
 */
package com.cyrolio.design.component

import adaptive.isLandscape
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.resource.StringIds
import app.theme.AppTheme
import app.theme.RayoTheme

/**
 * The caller's modifier applies only to the outer Column; the inner row and list build their own
 * Modifiers.
 */
@Composable
fun BenefitSection(
    @SuppressLint(value = ["ModifierParameter"])
    modifier: Modifier = Modifier,
    benefits: List<Benefit>,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RayoText(
            text = stringResource(StringIds.premium_benefits_header),
            style = AppTheme.typography.heading.sectionTitle
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing4))
        RayoText(
            text = stringResource(StringIds.premium_benefits_subheader),
            color = AppTheme.colors.neutral650to350,
            style = AppTheme.typography.body.regular
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing20))
        // The orientation is read from the current configuration, so a rotation recomposes this
        // and switches branches. The lazy list state is remembered inside the portrait branch, so
        // it is dropped whenever the landscape branch is shown.
        if (!LocalConfiguration.current.isLandscape) {
            val lazyListState = rememberLazyListState()
            LazyRow(state = lazyListState) {
                items(benefits) { benefit ->
                    BenefitCard(
                        title = benefit.title,
                        description = benefit.description,
                        iconRes = benefit.iconRes,
                    )
                    // A gap follows every card, including the last one.
                    Spacer(modifier = Modifier.width(AppTheme.spacing.spacing12))
                }
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Each card gets weight 1f, so the width left after the spacers is split evenly,
                // for example into thirds for three benefits.
                benefits.forEachIndexed { index, benefit ->
                    BenefitCard(
                        modifier = Modifier.weight(1f),
                        title = benefit.title,
                        description = benefit.description,
                        iconRes = benefit.iconRes,
                    )
                    // Gaps follow only the cards at index 0 and 1, so with three benefits there is
                    // no trailing gap. Any card from index 2 on gets none.
                    if (index < 2) {
                        Spacer(modifier = Modifier.width(AppTheme.spacing.spacing16))
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun BenefitSectionPreview() {
    RayoTheme {
        // With an empty list, only the header and subheader show.
        BenefitSection(benefits = emptyList())
    }
}
