<#-- Obrazac ankete: fragment koji portal umece u svoju stranicu, unutar svog form elementa. -->
<#macro poruke pitanje>
<#if errors??><#local msgs = AnketaViewHelper.getFormattedValidationMsgs(pitanje, errors)>
<#if msgs?size != 0><ul class="anketa-poruke"><#list msgs as msg><li>${msg?html}</li></#list></ul></#if></#if>
</#macro>
<#-- poruke jedne tematike pitanja koje se prikazuje za vise tematika izvan matricnog prikaza -->
<#macro porukeTematike pitanje t>
<#if errors??><#local msgs = static["hr.pelveza.anketa.util.AnketaValidateUtil"].getValidationMsgs(pitanje, t, errors)>
<#if msgs?size != 0><ul class="anketa-poruke"><#list msgs as msg><li>${msg?html}</li></#list></ul></#if></#if>
</#macro>
<#macro opisi element prije=true>
<#if prije><#if element.opisPrije?has_content><p class="anketa-opis">${element.opisPrije?html}</p></#if>
<#elseif element.opisPoslije?has_content><p class="anketa-opis">${element.opisPoslije?html}</p></#if>
</#macro>
<#macro prazno broj tag><#if broj gt 0><#list 1..broj as i><${tag}></${tag}></#list></#if></#macro>
<#macro unos ov t>
<#local tip = ov.htmlInputType?string>
<#local name = AnketaService.generateHtmlName(t, ov.odgovor, ov.htmlInputType)>
<#local id = AnketaService.generateHtmlId(t, ov.odgovor, ov.htmlInputType)>
<#if tip == "RADIO" || tip == "CHECK"><input type="<#if tip == "RADIO">radio<#else>checkbox</#if>" name="${name}" id="${id}" value="${AnketaService.generateHtmlValue(ov.odgovor, ov.htmlInputType)}"<#if ov.getNullSafeIsSelected(t)> checked="checked"</#if>/>
<#elseif tip == "TEXT"><input type="text" class="anketa-interval" name="${name}" id="${id}" value="${ov.getNullSafeTxtValue(t)?html}"/>
<#elseif tip == "TEXTAREA"><textarea name="${name}" id="${id}" rows="${(ov.visinaSlobodanTekst!3)?c}" cols="${(ov.sirinaSlobodanTekst!40)?c}">${ov.getNullSafeTxtValue(t)?html}</textarea>
<#elseif tip == "SPAN"><span class="anketa-izracunato" id="${id}">${ov.getNullSafeTxtValue(t)?html}</span>
</#if>
</#macro>
<#macro odgovor ov t>
<#local id = AnketaService.generateHtmlId(t, ov.odgovor, ov.htmlInputType)>
<#if ov.tekstOdgovorGore?has_content><label class="anketa-tekst-gore" for="${id}">${ov.tekstOdgovorGore?html}</label></#if>
<#if ov.tekstOdgovorLijevo?has_content><label for="${id}">${ov.tekstOdgovorLijevo?html}</label></#if>
<@unos ov t/>
<#if ov.tekstOdgovorDesno?has_content><label for="${id}">${ov.tekstOdgovorDesno?html}</label></#if>
<#if ov.tekstOdgovorIspod?has_content><label class="anketa-tekst-ispod" for="${id}">${ov.tekstOdgovorIspod?html}</label></#if>
<#if ov.kombiniraniOdgovor><span class="<#if ov.kombiniraniSlobodanTekstIspod>anketa-kombinirani-ispod<#else>anketa-kombinirani-desno</#if>"><input type="text" name="${AnketaService.generateHtmlName(t, ov.odgovor, HtmlInputType.TEXT)}" id="${AnketaService.generateHtmlId(t, ov.odgovor, HtmlInputType.TEXT)}" value="${ov.getNullSafeTxtValue(t)?html}"/></span></#if>
</#macro>
<#macro nazivPitanja pv><span class="anketa-prefiks">${(pv.prefiks!)?html}</span> ${pv.naziv?html}</#macro>
<#macro matrica skup>
<#local prvo = skup.vidljivaPitanja[0]>
<table class="anketa-matrica">
<tr><th></th><#list prvo.odgovori as ov><th>${(ov.odgovor.tekstPonudjeniOdgovor!)?html}</th></#list><@prazno skup.maxBrojOdgovora - prvo.odgovori?size "th"/></tr>
<#list skup.vidljivaPitanja as pv>
<#local tematike = pv.pitanje.tematike>
<#if tematike?size gt 1><tr><th class="anketa-pitanje-tekst" colspan="${skup.maxBrojOdgovora + 1}"><@nazivPitanja pv/></th></tr></#if>
<#list tematike as t>
<tr><th class="<#if tematike?size gt 1>anketa-tematika-naziv<#else>anketa-pitanje-tekst</#if>"><#if tematike?size gt 1>${t.displayText?html}<#else><@nazivPitanja pv/></#if></th>
<#list pv.odgovori as ov><td><@unos ov t/></td></#list><@prazno pv.razlikaMaxBrojOdgovorSkupPitanja "td"/></tr>
</#list>
<#if errors?? && AnketaViewHelper.getFormattedValidationMsgs(pv.pitanje, errors)?size != 0><tr><td colspan="${skup.maxBrojOdgovora + 1}"><@poruke pv.pitanje/></td></tr></#if>
</#list>
</table>
</#macro>
<#macro tablica skup>
<table class="anketa-tablica">
<tr><th></th><#list skup.vidljivaPitanja as pv><th><@nazivPitanja pv/></th></#list></tr>
<#list skup.tematike as t>
<tr><th class="anketa-tematika-naziv">${t.displayText?html}</th>
<#list skup.vidljivaPitanja as pv><td><#list pv.odgovori as ov><span class="anketa-odgovor"><@odgovor ov t/></span></#list><@porukeTematike pv.pitanje t/></td></#list></tr>
</#list>
</table>
</#macro>
<#macro pitanje pv>
<div class="anketa-pitanje<#if pv.odgovoriPozicijaDesno> anketa-desno</#if>">
<div class="anketa-pitanje-tekst"><@nazivPitanja pv/><@opisi pv/></div>
<div class="anketa-tematike">
<#list pv.pitanje.tematike as t>
<#if pv.pitanje.tematike?size gt 1><div class="anketa-tematika-naziv">${t.displayText?html}</div></#if>
<div class="<#if pv.odgovoriHorizontalno>anketa-horizontalno<#else>anketa-vertikalno</#if>">
<#list pv.odgovori as ov><span class="anketa-odgovor"><@odgovor ov t/></span></#list>
</div>
<#if pv.pitanje.tematike?size gt 1><@porukeTematike pv.pitanje t/></#if>
</#list>
</div>
<@opisi pv false/>
<#if pv.pitanje.tematike?size lt 2><@poruke pv.pitanje/></#if>
</div>
</#macro>
<div id="${htmlId}" class="anketa">
<h1 class="anketa-naslov">${anketaView.obrazacNaslov?html}</h1>
<@opisi anketaView/>
<#if errors?? && errors.globalErrors?size != 0><ul class="anketa-poruke"><#list errors.globalErrors as msg><li>${msg?html}</li></#list></ul></#if>
<#list anketaView.skupoviPitanja as skup>
<div class="anketa-skup">
<#assign root = skup.rootElement>
<#if AnketaModelHelper.isGrupa(root.element)><#assign razina = AnketaViewHelper.getRazinaGrupeOrMax(root.grupa, 5) + 1>
<h${razina} class="anketa-grupa"><span class="anketa-prefiks">${(root.prefiks!)?html}</span> ${root.naziv?html}</h${razina}>
<@opisi root/></#if>
<#if skup.vidljivaPitanja?size == 0>
<#elseif skup.zaMatricniPrikaz><@matrica skup/>
<#elseif skup.zaTablicniPrikaz><@tablica skup/>
<#else><#list skup.vidljivaPitanja as pv><@pitanje pv/></#list>
</#if>
<#if AnketaModelHelper.isGrupa(root.element)><@opisi root false/></#if>
</div>
</#list>
<@opisi anketaView false/>
</div>
